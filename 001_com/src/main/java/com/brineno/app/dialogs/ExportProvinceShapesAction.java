/*
 * Opens a file dialog on the "pack" core store with Province-Shapes.png as the suggested name, and
 * hands the chosen file to an ExportProvinceShapesCallback, which renders and writes the province
 * shape image.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ExportProvinceShapesAction extends HandleAdapter {

    final MapEditorPanel owner;

    ExportProvinceShapesAction(MapEditorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // export file dialog...
        ExportProvinceShapesCallback callback = new ExportProvinceShapesCallback(this);
        FileOpenDialog.openFile(callback, CoreStorage.openCoreStore("pack"), "Province-Shapes.png");
    }

}
