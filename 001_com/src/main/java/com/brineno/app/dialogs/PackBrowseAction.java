/*
 * Opens a file dialog on the "pack" core store and passes the chosen files to a PackFilesCallback
 * that keeps this action, and through it the panel, for the later icon update.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Browses for the icon file.
 */
class PackBrowseAction extends HandleAdapter {

    final MapEditorPanel owner;

    PackBrowseAction(MapEditorPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Each button press opens a new dialog with a fresh callback.
     */
    @Override
    public void start() {
        // open a file browser dialog
        FileOpenDialog.openFile(new PackFilesCallback(this), CoreStorage.openCoreStore("pack"));
    }

}
