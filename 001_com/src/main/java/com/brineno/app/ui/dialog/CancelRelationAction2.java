/*
 * Cancel button action for CancelRelationPanel: it closes the panel first and then calls the
 * RelationListener's perform, so the listener runs after the dialog is closed.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CancelRelationAction2 extends HandleAdapter {
    final CancelRelationPanel owner;

    final RelationListener listener;

    CancelRelationAction2(CancelRelationPanel owner, RelationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.owner.close();
        this.listener.perform();
    }
}
