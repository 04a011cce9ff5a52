/*
 * Reacts to a user picked in the social panel's list by opening that user's profile window for the
 * panel's session. It attaches a BlockDoneListener so the panel's refresh listener is called when
 * the window invokes it.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class BlockUserListener implements UserSelectionHandler {

    final SocialPanel panel;

    BlockUserListener(SocialPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(UserId user) {
        // launch the profile window //
        ProfileWindow.show(panel.account, user).setListener(new BlockDoneListener(this));
    }

}
