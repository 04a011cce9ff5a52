/*
 * Action for the FREE Maps play button of MapsAndModdingMenu: it switches to a DownloadMenu
 * filtered to CUSTOM_FREE_MAP, with the maps menu as parent.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.app.clipboard.Action3;

class FreeMapsListener implements Action3 {

    final MapsAndModdingMenu parent;

    FreeMapsListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        parent.switchTo(new DownloadMenu(parent, BundleFilter.CUSTOM_FREE_MAP));
    }

}
