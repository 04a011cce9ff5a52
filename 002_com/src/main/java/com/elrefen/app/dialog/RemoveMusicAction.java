/*
 * Removes the track behind the selected list row from the session and rebuilds the list, which
 * also disables Modify and Remove again.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class RemoveMusicAction extends AbstractImageButtonListener {

    final MusicListDialog musicDialog;
    final GameSession gameData;

    RemoveMusicAction(MusicListDialog musicDialog, GameSession gameData) {
        this.musicDialog = musicDialog;
        this.gameData = gameData;
    }

    @Override
    public void onRelease() {
        // A row index matches a session index only until the session changes, which is why the
        // list is refreshed right after the removal.
        gameData.removeMusic(gameData.getMusic(musicDialog.musicList.getSelectedIndex()));
        musicDialog.refreshList();
    }

}
