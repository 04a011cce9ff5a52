package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.files.FileChooser;
import com.elvovex.lib.app.files.ImageLoadCallback;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ImportOverviewMapAction extends HandleAdapter {

    final MapEditorPanel owner;

    ImportOverviewMapAction(MapEditorPanel owner){
        super();
        this.owner = owner;
    }

    /**
     * The chooser opens in the "pack" folder; the callback validates and applies the chosen
     * overview image.
     */
    @Override
    public void start() {
        // import map dialog...
        ImageLoadCallback callback = new ImportOverviewMapCallback(this);
        FileChooser.openImage(callback, ((Settings)BrineNoApp.getSettings().getService()).getFolders().get("pack").getPath());
    }

}
