/*
 * Handler for the restore dialog's confirm button; it closes the dialog, then passes the dialog's
 * current snapshot to onUnitChanged.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RestoreConfirmListener extends HandleAdapter {

    final RestoreListener listener;
    final RestoreDialog dialog;

    RestoreConfirmListener(RestoreDialog dialog, RestoreListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void start() {
        dialog.close();
        listener.onUnitChanged(dialog.selectedUnit);
    }

}
