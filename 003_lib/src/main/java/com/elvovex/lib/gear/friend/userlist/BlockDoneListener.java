/*
 * Runs when the profile window opened from the social panel's user list invokes it, and asks that
 * panel's RefreshListener to reload.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.clipboard.Action;

class BlockDoneListener implements Action {

    final BlockUserListener parent;

    BlockDoneListener(BlockUserListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        parent.panel.listener.onRefresh();
    }

}
