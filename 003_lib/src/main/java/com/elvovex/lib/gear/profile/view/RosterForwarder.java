/*
 * Passes roster events to the wrapper's current listener, read at each call, so a listener set
 * later still gets events and a null listener drops them.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class RosterForwarder implements RosterChangeListener {
    final RosterWrapper roster;

    RosterForwarder(RosterWrapper wrapper) {
        this.roster = wrapper;
    }

    @Override
    public void onUserChanged(UserId user) {
        if (this.roster.listener != null)
            this.roster.listener.onUserChanged(user);
    }

    @Override
    public void onRefresh() {
        if (this.roster.listener != null)
            this.roster.listener.onRefresh();
    }
}
