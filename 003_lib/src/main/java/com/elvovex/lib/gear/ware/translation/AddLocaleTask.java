/*
 * Completes an add-locale request. Either outcome refreshes the progress text. On success it shows
 * a status line if a game exists and closes the dialog; on failure it shows the error and leaves
 * the dialog open.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.app.GameClient;

/**
 * The add Language callback.
 */
class AddLocaleTask extends ThreadSafeVoidCallback {
    final TextBlock progress;
    final AddLocaleListener listener;

    AddLocaleTask(AddLocaleListener listener, TextBlock progress) {
        super();
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void onSucceed() {
        progress.refresh();
        // Skips the status line when no game is present.
        if (GameClient.getGame() != null) {
            GameClient.getGame().getState().showStatus("Locale ADDED");
        }
        listener.dialog.dialog.close();
    }

    @Override
    public void onFail(Exception exception) {
        progress.refresh();
        Alerts.showError(exception);
    }
}
