package com.brineno.app.dialogs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.platform.io.FileEntry;
import com.elvovex.lib.core.files.FileBrowserListener;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;

/**
 * Callback action for the icon file browser dialog.
 */
class PackFilesCallback implements FileBrowserListener {

    final PackBrowseAction action;

    PackFilesCallback(PackBrowseAction action) {
        this.action = action;
    }

    @Override
    public void onFilesSelected(FileEntry[] files) {
        // A null or empty selection does nothing; with several files, only the first is used.
        if (files != null && files.length >= 1) {
            FileEntry file = files[0];

            // show progress dialog
            OptionMenu progress = Alerts.showProgress(Messages.translate("loading[i18n]: loading") + "...");

            // load the image file
            BootController.FontReader.load(new ImageLoadCallback(this, progress), file);
        }
    }

}
