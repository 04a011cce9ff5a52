/*
 * Handler for the music dialog's Add button: it opens an empty music configuration dialog whose
 * save callback rebuilds the music list.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AddMusicAction extends HandleAdapter {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    AddMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        // A null label makes MusicConfigDialog start with empty fields, and ApplyMusicAction then
        // adds a new entry instead of updating one.
        UiFactory.getCurrent().draw(new MusicConfigDialog(new AddMusicCallback(this), gameData,
                null));
    }
}
