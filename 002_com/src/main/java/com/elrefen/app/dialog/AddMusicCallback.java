/*
 * Relays the editor's completion signal to the list dialog so the music list shows the saved
 * track.
 */
package com.elrefen.app.dialog;

class AddMusicCallback implements MusicDialogCallback {

    final AddMusicAction addAction;

    AddMusicCallback(AddMusicAction addAction) {
        this.addAction = addAction;
    }

    @Override
    public void onMusicDone() {
        addAction.musicDialog.refreshList();
    }

}
