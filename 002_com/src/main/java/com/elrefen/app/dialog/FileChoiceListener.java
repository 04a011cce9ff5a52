/*
 * Saves the folder of a sound file picked in the music editor as the app's last directory and
 * points the sound chooser back at it. The sound itself is not read here; SaveMusicAction fetches
 * it from the chooser later.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.tutorial.Assets;
import com.elvovex.lib.boot.platform.file.FileSelection;
import com.elvovex.lib.core.chooser.SoundChooser;
import com.elvovex.lib.core.chooser.SoundChooserListener;
import com.elvovex.lib.core.media.Sound;

class FileChoiceListener implements SoundChooserListener {

    final MusicEditDialog editDialog;
    final SoundChooser fileChooser;

    FileChoiceListener(MusicEditDialog editDialog, SoundChooser fileChooser) {
        this.editDialog = editDialog;
        this.fileChooser = fileChooser;
    }

    @Override
    public void onSelected(Sound sound, FileSelection event) {
        Assets assets = (Assets) AppLocator.getInstance().getAssets();
        assets.setLastDirectory(event.getDirectory());
        this.fileChooser.setDirectory(((Assets) AppLocator.getInstance().getAssets()).getLastDirectory());
    }

}
