package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Forwards a confirm-button press to the listener without closing the panel.
 */
class ConfirmAction extends ButtonAction {
    final ConfirmPanel owner;

    final OkListener listener;

    ConfirmAction(ConfirmPanel owner, OkListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        this.listener.onOk();
    }
}
