package com.brineno.app.dialogs;

import com.elvovex.lib.base.gui.widget.control.input.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Keeps modify and remove enabled only while a music row is selected.
 */
class MusicSelectionListener implements SelectionListener {

    final BackgroundMusicDialog dialog;

    MusicSelectionListener(BackgroundMusicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void selectionChanged() {
        // Both buttons follow the same selection rule.
        dialog.modifyButton.receiveEvent((dialog.musicList.hasSelection()) ? Enablement.ENABLED
                : Enablement.DISABLED);
        dialog.removeButton.receiveEvent((dialog.musicList.hasSelection()) ? Enablement.ENABLED
                : Enablement.DISABLED);
    }
}
