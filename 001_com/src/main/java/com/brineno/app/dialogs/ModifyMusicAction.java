/*
 * Modify button handler: it opens the music configuration dialog on the label at the selected list
 * index, and its callback rebuilds the list after saving.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ModifyMusicAction extends HandleAdapter {

    final MapEditor gameData;

    final BackgroundMusicDialog dialog;

    ModifyMusicAction(BackgroundMusicDialog dialog, MapEditor gameData) {
        super();
        this.dialog = dialog;
        this.gameData = gameData;
    }

    @Override
    public void start() {
        // A non-null label makes the config dialog prefill its fields and ApplyMusicAction update
        // rather than add.
        UiFactory.getCurrent().draw(new MusicConfigDialog(
                new ModifyMusicCallback(this), gameData,
                gameData.getMusic(dialog.musicList.getSelectedIndex())));
    }
}
