package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.control.input.Action;

/**
 * Opens the music dialog with no label, which makes it create a new entry.
 */
class AddMusicAction extends Action {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    AddMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void execute() {
        // The callback refreshes the list after a successful save.
        Components.getContext().showDialog(new MusicConfigDialog(new AddMusicCallback(this), gameData,
                null));
    }
}
