package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.ui.widget.layer.action.ActionHandler;

class RestoreConfirmListener extends ActionHandler {

    final RestoreListener listener;
    final RestoreDialog dialog;

    RestoreConfirmListener(RestoreDialog dialog, RestoreListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onAction() {
        // The dialog is closed before the listener is told, so the listener gets selectedUnit as
        // it was when the button fired.
        dialog.close();
        listener.onUnitChanged(dialog.selectedUnit);
    }

}
