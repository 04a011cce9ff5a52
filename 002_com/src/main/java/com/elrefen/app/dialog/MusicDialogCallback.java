/*
 * Completion hook that SaveMusicAction calls after a track has been added or updated.
 */
package com.elrefen.app.dialog;

public interface MusicDialogCallback {

    void onMusicDone();

}
