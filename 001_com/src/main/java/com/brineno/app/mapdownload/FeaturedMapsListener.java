package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.core.control.ClickListener;

/**
 * Opens the download screen limited to custom featured maps.
 */
class FeaturedMapsListener implements ClickListener {

    final MapsAndModdingMenu parent;

    FeaturedMapsListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.switchTo(new DownloadMenu(parent, BundleFilter.CUSTOM_FEATURED));
    }

}
