package com.brineno.app.dialogs;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.core.files.FileBrowser;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Browses for the icon file.
 */
class PackBrowseAction extends HandleAdapter {

    /**
     * Gives the file callbacks access to the panel and its map.
     */
    final MapEditorPanel owner;

    PackBrowseAction(MapEditorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // open a file browser dialog
        FileBrowser.browse(new PackFilesCallback(this), (((Settings)BrineNoApp.getSettings().getContext()).getFolders().getFolder("pack")).getPath());
    }

}
