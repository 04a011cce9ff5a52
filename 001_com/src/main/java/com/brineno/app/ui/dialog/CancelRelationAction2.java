package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Closes the dialog, then tells the listener it was cancelled.
 */
class CancelRelationAction2 extends ButtonAction {
    final CancelRelationPanel owner;

    final RelationListener listener;

    CancelRelationAction2(CancelRelationPanel owner, RelationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        this.owner.close();
        this.listener.onCancel();
    }
}
