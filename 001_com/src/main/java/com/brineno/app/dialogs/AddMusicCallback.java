/*
 * Save callback for newly added music; it rebuilds the owning music dialog's list so the new entry
 * appears.
 */
package com.brineno.app.dialogs;

class AddMusicCallback implements MusicSaveCallback {

    final AddMusicAction addAction;

    AddMusicCallback(AddMusicAction addAction) {
        this.addAction = addAction;
    }

    @Override
    public void onSaved() {
        addAction.dialog.refreshList();
    }
}
