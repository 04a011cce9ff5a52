/*
 * Opens the music editor filled in with the track selected in the list dialog; ModifyMusicCallback
 * refreshes the list once the editor is done.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ModifyMusicAction extends AbstractImageButtonListener {

    final MusicListDialog musicDialog;
    final GameSession gameData;

    ModifyMusicAction(MusicListDialog musicDialog, GameSession gameData) {
        this.musicDialog = musicDialog;
        this.gameData = gameData;
    }

    @Override
    public void onRelease() {
        // The list row index is used as the session's music index. This holds because refreshList
        // adds one row per track in session order.
        Gui.getDialogs().show(new MusicEditDialog(new ModifyMusicCallback(this), gameData,
                gameData.getMusic(musicDialog.musicList.getSelectedIndex())));
    }

}
