package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

/**
 * Handles the delete result by hiding the progress and notifying the listener or showing the error.
 */
class DeleteGameListener extends ThreadSafeVoidCallback {
    /**
     * Confirm listener that leads back to the handler and its result listener.
     */
    final GameDeleteConfirmListener owner;
    final TextBlock progress;

    DeleteGameListener(GameDeleteConfirmListener owner, TextBlock progress) {
        this.owner = owner;
        this.progress = progress;
    }

    /**
     * Hides the progress first, then reports a delete without refund.
     */
    @Override
    public void onSucceed() {
        // hide progress
        progress.refresh();

        // notify the listener
        owner.owner.listener.onResult(false);
    }

    /**
     * On failure the result listener is not called; only the error is shown.
     */
    @Override
    public void onFail(Exception e) {
        // hide progress
        progress.refresh();

        // show error
        Alerts.showError(e);
    }
}
