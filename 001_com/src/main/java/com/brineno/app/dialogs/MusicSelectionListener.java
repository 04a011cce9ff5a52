/*
 * Keeps the music dialog's Modify and Remove buttons enabled only while the list has a selected
 * entry, that is while its selected index is not negative.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;

class MusicSelectionListener implements ChangeListener {

    final BackgroundMusicDialog dialog;

    MusicSelectionListener(BackgroundMusicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void changed() {
        // Both buttons use the same test, so they switch together.
        dialog.modifyButton.receiveEvent((dialog.musicList.getSelectedIndex() >= 0) ? Enablement.ENABLED
                : Enablement.DISABLED);
        dialog.removeButton.receiveEvent((dialog.musicList.getSelectedIndex() >= 0) ? Enablement.ENABLED
                : Enablement.DISABLED);
    }
}
