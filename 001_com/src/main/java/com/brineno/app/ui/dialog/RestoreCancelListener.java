/*
 * Handler for the restore dialog's cancel button; it closes the dialog first, then calls perform
 * on the shared RestoreListener.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RestoreCancelListener extends HandleAdapter {

    final RestoreListener listener;
    final RestoreDialog dialog;

    RestoreCancelListener(RestoreDialog dialog, RestoreListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void start() {
        dialog.close();
        listener.perform();
    }

}
