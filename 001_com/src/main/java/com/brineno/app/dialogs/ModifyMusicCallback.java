/*
 * Save callback for edited music; it rebuilds the music dialog's list so a changed name appears.
 */
package com.brineno.app.dialogs;

class ModifyMusicCallback implements MusicSaveCallback {

    final ModifyMusicAction modifyAction;

    ModifyMusicCallback(ModifyMusicAction modifyAction) {
        this.modifyAction = modifyAction;
    }

    @Override
    public void onSaved() {
        modifyAction.dialog.refreshList();
    }
}
