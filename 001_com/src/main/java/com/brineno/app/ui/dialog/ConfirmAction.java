/*
 * OK handle action for ConfirmPanel; each press calls the OkListener's onOk once, with no other
 * effect.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ConfirmAction extends HandleAdapter {
    final ConfirmPanel owner;

    final OkListener listener;

    ConfirmAction(ConfirmPanel owner, OkListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.listener.onOk();
    }
}
