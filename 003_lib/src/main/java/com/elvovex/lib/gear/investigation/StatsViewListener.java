/*
 * Forwards an item selection to the LoginView's filter listener, reading it at call time and
 * skipping the call while it is null.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class StatsViewListener implements SelectionListener {

    final LoginView view;

    StatsViewListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onSelectItem(UserId userId) {
        if (view.filter != null) {
            view.filter.onSelect(userId);
        }
    }
}
