/*
 * Checks the music editor's inputs and loads the chosen sound. It then either updates the track
 * passed in or creates a new one, storing it with a MelodyTrack that wraps the sound. Input errors
 * are raised as LocalizedException and shown while the editor stays open. On success the callback
 * refreshes the list and then the editor closes.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.data.session.GameSession;
import com.elrefen.app.core.model.world.media.music.MelodyTrack;
import com.elrefen.app.core.model.world.media.music.MusicTrack;
import com.elvovex.lib.core.chooser.SoundChooser;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.gui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.core.media.Sound;
import com.elvovex.lib.i18n.I18nKeys;

class SaveMusicAction extends AbstractImageButtonListener {

    final MusicEditDialog editDialog;
    final MultiLineEditor nameField;
    final SoundChooser fileChooser;
    final ComboBox startCombo;
    final ComboBox endCombo;
    /**
     * Null in add mode, as AddMusicAction passes it; otherwise this is the track selected in the
     * list, changed in place.
     */
    final MusicTrack existingTrack;
    final GameSession gameData;
    final MusicDialogCallback onSaved;

    SaveMusicAction(MusicEditDialog editDialog, MultiLineEditor nameField, SoundChooser fileChooser,
                    ComboBox startCombo, ComboBox endCombo,
                    MusicTrack existingTrack, GameSession gameData,
                    MusicDialogCallback onSaved) {
        this.editDialog = editDialog;
        this.nameField = nameField;
        this.fileChooser = fileChooser;
        this.startCombo = startCombo;
        this.endCombo = endCombo;
        this.existingTrack = existingTrack;
        this.gameData = gameData;
        this.onSaved = onSaved;
    }

    @Override
    public void onRelease() {
        try {
            // get user entered data
            String name = nameField.getText();
            // Only a null name is rejected; empty text passes this check.
            if (name == null) {
                throw new LocalizedException("Name not entered.");
            }
            if (fileChooser.getSound() == null) {
                throw new LocalizedException("No music selected.");
            }
            Sound music = fileChooser.getSound();
            // The sound is loaded before the session receives it in either branch below.
            music.load();
            // combo indices are offset by 10000
            int start = startCombo.getSelectedIndex() - 10000;
            // For example, a selected index of 10003 gives 3 and an index of 10000 gives 0; lower
            // indices give negative values.
            int end = endCombo.getSelectedIndex() - 10000;

            // save data
            MelodyTrack melody = MelodyTrack.create();
            melody.setSound(music);
            if (existingTrack != null) {
                MusicTrack track = existingTrack;
                // Track names are stored shortened, in the same way ApplyNationAction stores
                // nation names.
                track.setName(I18nKeys.shorten(name));
                track.setStart(start);
                track.setEnd(end);
                gameData.updateMusic(track, melody);
            } else {
                MusicTrack track = MusicTrack.create(I18nKeys.shorten(name));
                track.setStart(start);
                track.setEnd(end);
                gameData.addMusic(track, melody);
            }

            // Reached only after the session update; a LocalizedException thrown earlier skips
            // both this callback and the close.
            onSaved.onMusicDone();

            // close edit dialog
            editDialog.close();
        } catch (LocalizedException e) {
            Gui.showError(e);
        }
    }

}
