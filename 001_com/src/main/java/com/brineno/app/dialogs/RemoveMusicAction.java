package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.base.gui.widget.control.input.Action;

/**
 * Removes the selected music label. Unlike the coalition removal, errors are not caught here.
 */
class RemoveMusicAction extends Action {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    RemoveMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void execute() {
        gameData.removeMusic(gameData.getMusic(dialog.musicList.getSelectedIndex()));
        // The rebuild keeps list rows aligned with editor indices.
        dialog.refreshList();
    }
}
