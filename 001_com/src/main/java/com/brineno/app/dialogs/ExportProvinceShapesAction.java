package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.files.FileChooser;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ExportProvinceShapesAction extends HandleAdapter {

    final MapEditorPanel owner;

    ExportProvinceShapesAction(MapEditorPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * The chooser opens in the "pack" folder with a default name; the callback draws and writes
     * the image.
     */
    @Override
    public void start() {
        // export file dialog...
        ExportProvinceShapesCallback callback = new ExportProvinceShapesCallback(this);
        FileChooser.saveFile(callback, ((Settings)BrineNoApp.getSettings().getService()).getFolders().get("pack").getPath(), "Province-Shapes.png");
    }

}
