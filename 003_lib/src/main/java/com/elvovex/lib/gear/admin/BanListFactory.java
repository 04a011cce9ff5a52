/*
 * Factory registered under the ban list key; each create call builds a fresh BanListPanel on the
 * given parent cache and returns it as the view handle.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BanListFactory extends BanListFactoryBase {
    
    final BanListType type;

    BanListFactory(BanListType type) {
        super();
        this.type = type;
    }

    public BanListBase createPanel(ViewCache parent) {
        return new BanListPanel(parent);
    }

    @Override
    public ViewHandle create(ViewCache parent) {
        return createPanel(parent);
    }
    
}
