/*
 * Turns a RelationsListener selection into a call on the owning UserRelationsView's
 * RelationsSelectionListener, skipping it while no listener is set.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class UserRelationsViewListener implements RelationsListener {

    final UserRelationsView view;

    UserRelationsViewListener(UserRelationsView view) {
        this.view = view;
    }

    @Override
    public void onSelected(UserId userId) {
        if (view.listener != null) {
            view.listener.onSelect(userId);
        }
    }
}
