/*
 * Runs when the profile window opened from the blocked list invokes it. It closes the
 * blocked-users dialog, then asks the social panel's listener to refresh.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.clipboard.Action;

class UnblockDoneListener implements Action {

    final UnblockListener parent;

    UnblockDoneListener(UnblockListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        parent.dialog.close();
        parent.parent.parent.parent.panel.listener.onRefresh();
    }

}
