package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.ui.widget.layer.action.ActionHandler;

class RestoreCancelListener extends ActionHandler {

    final RestoreListener listener;
    final RestoreDialog dialog;

    RestoreCancelListener(RestoreDialog dialog, RestoreListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onAction() {
        // Closes first, then reports the cancel to the listener.
        dialog.close();
        listener.onCancel();
    }

}
