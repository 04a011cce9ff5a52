/*
 * Opens a file dialog on the "pack" core store and passes the loaded bitmap to
 * ImportOverviewMapCallback, which checks its width before using it as the map's overview image.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.app.clipboard.ResourceCallback;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ImportOverviewMapAction extends HandleAdapter {

    final MapEditorPanel owner;

    ImportOverviewMapAction(MapEditorPanel owner){
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // import map dialog...
        ResourceCallback callback = new ImportOverviewMapCallback(this);
        FileOpenDialog.saveFile(callback, CoreStorage.openCoreStore("pack"));
    }

}
