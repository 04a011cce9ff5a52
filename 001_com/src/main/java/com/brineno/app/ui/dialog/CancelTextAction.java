/*
 * Cancel handle action for RelationTextPanel that only calls the CancelListener's onCancel; it
 * does not close the owner panel itself.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelTextAction extends HandleAdapter {
    final RelationTextPanel owner;

    final CancelListener listener;

    CancelTextAction(RelationTextPanel owner, CancelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.listener.onCancel();
    }
}
