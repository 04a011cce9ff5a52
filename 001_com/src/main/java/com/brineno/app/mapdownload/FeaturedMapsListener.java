package com.brineno.app.mapdownload;

import com.elvovex.lib.core.control.ClickListener;
import com.elvovex.lib.gear.ware.map.dialog.DownloadKind;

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
        parent.switchTo(new DownloadMenu(parent, DownloadKind.CUSTOM_FEATURED));
    }

}
