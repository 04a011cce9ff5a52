package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.layout.widget.control.button.ButtonAction;

/**
 * Closes the dialog, then reports the related player to the listener.
 */
class EndRelationAction extends ButtonAction {
    final CancelRelationPanel owner;

    final RelationListener listener;

    EndRelationAction(CancelRelationPanel owner, RelationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void perform() {
        // The dialog closes before the listener is called; relatedPlayer is read afterwards, so
        // close must not reset it.
        this.owner.close();
        this.listener.endRelation(owner.relatedPlayer);
    }
}
