package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.base.control.FileChooser;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.dialog.PackListener;

/**
 * Once a pack is built, asks for the template file to use, filtered to the "pack-build" type. The
 * pack travels with the listener into the generation step.
 */
class PackCheckCallback implements PackListener {

    @Override
    public void onPackBuilt(PackId pack) {
        FileChooser.open(new PackBuildCallback(this, pack), ((Settings)BrineNoApp.getSettings().getConfig()).getFileTypes().get("pack-build"));
    }

    final ModdingNoticeCallback notice;

    PackCheckCallback(final ModdingNoticeCallback notice) {
        super();
        this.notice = notice;
    }
}
