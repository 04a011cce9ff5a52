package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryHolder;

class ClanViewFactory extends ViewFactoryHolder {

    /**
     * Each call returns a new provider.
     */
    public ClanViewType create() {
        return new ClanViewProvider(this);
    }

    @Override
    public ViewFactory getFactory() {
        return create();
    }
}
