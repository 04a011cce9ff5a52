/*
 * Opens a MusicEditDialog for adding a track when the Add button is released. An AddMusicCallback
 * refreshes the owning MusicListDialog once the editor reports it is done.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class AddMusicAction extends AbstractImageButtonListener {

    final MusicListDialog musicDialog;
    final GameSession gameData;

    AddMusicAction(MusicListDialog musicDialog, GameSession gameData) {
        this.musicDialog = musicDialog;
        this.gameData = gameData;
    }

    @Override
    public void onRelease() {
        // Passing null as the track puts the editor in add mode, and SaveMusicAction then creates
        // a new track.
        Gui.getDialogs().show(new MusicEditDialog(new AddMusicCallback(this), gameData, null));
    }

}
