/*
 * Takes the files from the icon browse dialog and starts loading an image. Only the first file is
 * used. A null or empty selection does nothing. Otherwise a progress menu is shown and the file is
 * rendered into a Bitmap; ImageLoadCallback receives both and closes the menu when loading ends.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.FilesCallback;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.text.Messages;

/**
 * Callback action for the icon file browser dialog.
 */
class PackFilesCallback implements FilesCallback {

    final PackBrowseAction action;

    PackFilesCallback(PackBrowseAction action) {
        this.action = action;
    }

    @Override
    public void onFiles(StoredResource[] files) {
        if (files != null && files.length >= 1) {
            // Any further selected files are ignored.
            StoredResource file = files[0];

            // show progress dialog
            OptionMenu progress = Alerts.showProgress(Messages.translate("loading[i18n]: loading") + "...");

            // load the image file
            Bitmap.render(new ImageLoadCallback(this, progress), file);
        }
    }

}
