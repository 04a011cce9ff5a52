package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.core.ui.view.ViewProvider;
import com.elvovex.lib.core.ui.view.ViewType;

class ViewFactory extends ViewType {

    public ViewProviderBase createProvider() {
        return new RelationViewProvider(this);
    }

    /**
     * Every call builds a fresh provider instead of reusing one.
     */
    @Override
    public ViewProvider newProvider() {
        return createProvider();
    }

}
