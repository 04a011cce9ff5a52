/*
 * Apply handler of the music configuration dialog: it reads the name, the chosen sound and the two
 * year dropdowns and checks them. It then either updates the given label or creates a new one, and
 * stores it with a new melody that wraps the sound. Every check throws before the map data is
 * touched, and any exception ends in an error alert with the dialog left open. On success the save
 * callback runs first, so the owning list is rebuilt, and then this dialog closes.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.i18n.Abbreviator;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Label;
import com.brineno.app.map.Melody;
import com.elvovex.lib.sound.editor.SoundFileChooser;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.exception.FullException;

class ApplyMusicAction extends HandleAdapter {

    final SingleLineEdit nameField;
    final SoundFileChooser musicField;
    final Dropdown minYearField;
    final Dropdown maxYearField;

    /**
     * Label being edited, or null when adding new music; it decides between updateMusic and
     * addMusic below.
     */
    final Label label;

    final MapEditor gameData;

    final MusicSaveCallback saveCallback;
    final MusicConfigDialog dialog;

    ApplyMusicAction(MusicConfigDialog dialog, SingleLineEdit nameField,
            SoundFileChooser musicField,
            Dropdown minYearField,
            Dropdown maxYearField,
            Label label,
            MapEditor gameData,
            MusicSaveCallback saveCallback) {

        super();

        this.dialog = dialog;

        this.nameField = nameField;
        this.musicField = musicField;
        this.minYearField = minYearField;
        this.maxYearField = maxYearField;

        this.label = label;
        this.gameData = gameData;

        this.saveCallback = saveCallback;
    }

    @Override
    public void start() {
        try {
            String nameValue = nameField.getText2();
            if (nameValue == null) {
                throw new FullException("Name not entered.");
            }

            Tune musicValue;
            if (musicField.getSound() != null) {
                musicValue = musicField.getSound();
            } else {
                throw new FullException("No music selected.");
            }
            // The sound's bytes are checked for a known sound type before anything is changed, so a
            // failure leaves the data untouched.
            if (musicValue.getTypeId() == null) {
                throw new FullException("Music is not of a known sound type.");
            }
            // Dropdown index i stands for the value i - 10000, matching the lists built in
            // MusicConfigDialog: index 0 gives -10000 (10001 BC), index 10000 gives 0 (1 BC) and
            // index 10001 gives 1 (1 AD).
            int minValue = minYearField.getSelectedIndex() - 10000;
            int maxValue = maxYearField.getSelectedIndex() - 10000;

            Melody melody = Melody.create();
            melody.setPlayer(musicValue);

            if (label != null) {
                // The existing label object is changed in place and then handed to updateMusic
                // with the new melody.
                Label soundLabel = label;
                soundLabel.setText(Abbreviator.abbreviate(nameValue));
                soundLabel.setMinValue(minValue);
                soundLabel.setMaxValue(maxValue);
                gameData.updateMusic(soundLabel, melody);

            } else {
                Label soundLabel = Label.ofText(Abbreviator.abbreviate(nameValue));
                soundLabel.setMinValue(minValue);
                soundLabel.setMaxValue(maxValue);
                gameData.addMusic(soundLabel, melody);
            }

            // Reached only when no check above threw and the map was changed; on any exception
            // neither the callback nor close runs.
            saveCallback.onSaved();
            dialog.close();
        } catch (Exception e) {
            Alerts.showError(e);
        }
    }
}
