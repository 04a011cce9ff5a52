package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.store.ui.panel.AvatarCallback;

/**
 * When the avatar generator has applied an avatar, it refreshes the user's account data so the
 * new avatar shows. The parent menu is kept but not used.
 */
class AvatarGeneratorListener implements AvatarCallback {

    final MapsAndModdingMenu parent;

    AvatarGeneratorListener(MapsAndModdingMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onDone() {
        BrineNoApp.getSettings().getManager().getHost().refresh();
    }

}
