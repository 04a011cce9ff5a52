package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.social.account.view.ProfileAction;

/**
 * Called after a profile action; listener must be set on SocialPanel beforehand.
 */
class BlockDoneListener implements ProfileAction {

    final BlockUserListener parent;

    BlockDoneListener(BlockUserListener parent) {
        this.parent = parent;
    }

    @Override
    public void perform() {
        parent.panel.listener.onRefresh();
    }

}
