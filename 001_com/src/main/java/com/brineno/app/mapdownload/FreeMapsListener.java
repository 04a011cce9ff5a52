package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.core.control.ClickListener;

/**
 * Opens the download screen limited to custom free maps.
 */
class FreeMapsListener implements ClickListener {

    final MapsAndModdingMenu parent;

    FreeMapsListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.switchTo(new DownloadMenu(parent, BundleFilter.CUSTOM_FREE_MAP));
    }

}
