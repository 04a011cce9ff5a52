/*
 * Bridges a view's selection to the owning UserRelationsDialog's UserRelationsCallback, which is
 * read at call time and skipped while it is null.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class UserRelationsDialogListener implements UserRelationsSelectionListener {

    final UserRelationsDialog owner;

    UserRelationsDialogListener(UserRelationsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(UserId userId) {
        if (owner.listener != null) {
            owner.listener.onSelected(userId);
        }
    }
}
