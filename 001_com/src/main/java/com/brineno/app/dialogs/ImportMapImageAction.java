/*
 * Opens a file dialog on the "pack" core store and passes the loaded bitmap to
 * ImportMapImageCallback, which checks the bitmap's size and sets it as the editor map's image.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.app.clipboard.ResourceCallback;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ImportMapImageAction extends HandleAdapter {

    final MapEditorPanel owner;

    ImportMapImageAction(MapEditorPanel owner){
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // import map dialog...
        ResourceCallback callback = new ImportMapImageCallback(this);
        FileOpenDialog.saveFile(callback, CoreStorage.openCoreStore("pack"));
    }

}
