/*
 * Takes the template file picked from the pack-build folder, shows a creating progress menu and
 * has BundleWriter generate a bundle from it for the account and pack; BundleCreateCallback gets
 * the result.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.bundle.BundleWriter;
import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.ware.download.PackId;

class PackBuildCallback implements FilesCallback {

    @Override
    public void onFiles(StoredResource[] files) {
        // A cancelled or empty pick does nothing, and only the first file is used.
        if (files != null && files.length >= 1) {
            StoredResource file = files[0];
            OptionMenu text = Alerts.showProgress(Messages.translate("creating[i18n]: creating") + "...");
            BundleWriter.generate(new BundleCreateCallback(this, text), file, BrineNoApp.getSettings().getManager().getHost().getAccount(), this.pack);
        }
    }

    final PackId pack;
    /**
     * check is the route BundleCreateCallback follows back to the screen.
     */
    final PackCheckCallback check;

    PackBuildCallback(final PackCheckCallback check, final PackId pack) {
        super();
        this.check = check;
        this.pack = pack;
    }
}
