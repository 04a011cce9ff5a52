/*
 * Enables Modify and Remove when a row is toggled on and disables them when it is toggled off. The
 * index is ignored, so the buttons follow only the latest toggle.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.ui.control.ToggleListener;
import com.elvovex.lib.core.gui.widget.state.ButtonMode;

class MusicToggleListener implements ToggleListener {

    final MusicListDialog musicDialog;

    MusicToggleListener(MusicListDialog musicDialog) {
        this.musicDialog = musicDialog;
    }

    @Override
    public void onToggle(int index, boolean value) {
        musicDialog.modifyButton.setMode(value ? ButtonMode.ENABLED : ButtonMode.DISABLED);
        musicDialog.removeButton.setMode(value ? ButtonMode.ENABLED : ButtonMode.DISABLED);
    }

}
