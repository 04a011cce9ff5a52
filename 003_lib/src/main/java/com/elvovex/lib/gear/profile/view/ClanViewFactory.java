/*
 * View key whose createFactory call returns a new ClanViewProvider each time; that provider builds
 * GroupMenu views.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ClanViewFactory extends ViewKey {

    public ClanViewType create() {
        return new ClanViewProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
}
