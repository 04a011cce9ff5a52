/*
 * Reloads the music list once the editor reports that the selected track was saved.
 */
package com.elrefen.app.dialog;

class ModifyMusicCallback implements MusicDialogCallback {

    final ModifyMusicAction action;

    ModifyMusicCallback(ModifyMusicAction action) {
        this.action = action;
    }

    @Override
    public void onMusicDone() {
        action.musicDialog.refreshList();
    }

}
