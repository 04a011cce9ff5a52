/*
 * Bridges a view's relation selection to the owning RelationsDialog's DialogListener, reading that
 * listener at call time and doing nothing while it is null.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class RelationsDialogListener implements RelationSelectionListener {

    final RelationsDialog owner;

    RelationsDialogListener(RelationsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onRelationSelected(UserId userId) {
        if (owner.listener != null) {
            owner.listener.onSelected(userId);
        }
    }
}
