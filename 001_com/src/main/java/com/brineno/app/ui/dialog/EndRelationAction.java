/*
 * End Relation button action for CancelRelationPanel: it closes the panel first, then hands the
 * panel's relatedPlayer to the listener's endRelation.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EndRelationAction extends HandleAdapter {
    final CancelRelationPanel owner;

    final RelationListener listener;

    EndRelationAction(CancelRelationPanel owner, RelationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void start() {
        this.owner.close();
        this.listener.endRelation(owner.relatedPlayer);
    }
}
