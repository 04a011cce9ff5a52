package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.dialog.PackListener;

/**
 * Once a pack is built, asks for the template file to use, starting in the "pack-build" folder. The
 * pack travels with the listener into the generation step.
 */
class PackCheckCallback implements PackListener {

    @Override
    public void onPackBuilt(PackId pack) {
        FileOpenDialog.openFile(new PackBuildCallback(this, pack), BrineNoApp.getSettings().getCallback().getNetworkSetup().getPath("pack-build"));
    }

    final ModdingNoticeCallback notice;

    PackCheckCallback(final ModdingNoticeCallback notice) {
        super();
        this.notice = notice;
    }
}
