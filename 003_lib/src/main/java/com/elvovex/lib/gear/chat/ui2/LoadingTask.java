/*
 * Finishes the picture load started by LoadingStateListener. Both outcomes refresh the progress
 * text first; then success shows the picture alone in an ImageSlideshow and failure shows the
 * error.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.ImageSlideshow;

class LoadingTask extends ThreadSafeVoidCallback {

    final LoadingStateListener owner;
    final TextBlock progress;

    LoadingTask(LoadingStateListener owner, TextBlock progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        // Reaches the picture through owner.owner, the DefaultInvitationContent behind the
        // listener.
        ImageSlideshow.create(new Picture2[]{owner.owner.invitation.getPict()}, true);
    }

    @Override
    public void onFail(Exception exception) {
        progress.refresh();
        Alerts.showError(exception);
    }

}
