/*
 * Factory registered under ClanView.FACTORY through ClanViewType; each view it creates is a new
 * GroupMenu built with the given parent cache.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ClanViewProvider extends ClanViewType {

    final ClanViewFactory factory;

    ClanViewProvider(ClanViewFactory factory) {
        this.factory = factory;
    }

    public ClanView createView(ViewCache parent) {
        return new GroupMenu(parent);
    }

    @Override
    public ViewHandle create(ViewCache parent) {
        return createView(parent);
    }
}
