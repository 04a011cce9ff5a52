package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Forwards a cancel-button press to the listener; the panel itself is not closed here.
 */
class CancelTextAction extends ButtonAction {
    final RelationTextPanel owner;

    final CancelListener listener;

    CancelTextAction(RelationTextPanel owner, CancelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        this.listener.onCancel();
    }
}
