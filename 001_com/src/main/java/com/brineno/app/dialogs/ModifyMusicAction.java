package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.gui.widget.control.input.Action;

/**
 * Opens the music dialog on the selected label to edit it in place.
 */
class ModifyMusicAction extends Action {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    ModifyMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void execute() {
        // The list index equals the editor index because refreshList adds rows in order.
        Components.getContext().showDialog(new MusicConfigDialog(
                new ModifyMusicCallback(this), gameData,
                gameData.getMusic(dialog.musicList.getSelectedIndex())));
    }
}
