/*
 * Remove button handler: it deletes the music entry at the list's selected index from the map,
 * then rebuilds the list, which also disables Modify and Remove again.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RemoveMusicAction extends HandleAdapter {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    RemoveMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        gameData.removeMusic(gameData.getMusic(dialog.musicList.getSelectedIndex()));
        dialog.refreshList();
    }
}
