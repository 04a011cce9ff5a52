/*
 * Action for the Featured play button of MapsAndModdingMenu: it switches to a DownloadMenu
 * filtered to CUSTOM_FEATURED, with the maps menu as its parent.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.app.clipboard.Action3;

class FeaturedMapsListener implements Action3 {

    final MapsAndModdingMenu parent;

    FeaturedMapsListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        parent.switchTo(new DownloadMenu(parent, BundleFilter.CUSTOM_FEATURED));
    }

}
