package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.client.base.cache.CacheKeys;
import com.elvovex.lib.gear.store.ui.panel.AvatarCallback;
import com.elvovex.lib.gear.ware.download.task.WareDownloader;

/**
 * When avatar generation finishes, it starts a ware download with the default cache key. The
 * parent menu is kept but not used.
 */
class AvatarGeneratorListener implements AvatarCallback {

    final MapsAndModdingMenu parent;

    AvatarGeneratorListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        WareDownloader.start(BrineNoApp.getSettings(), CacheKeys.DEFAULT);
    }

}
