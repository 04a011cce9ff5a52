/*
 * Forwards a profile click in the connection's info panel to the panel's action handler as a
 * select request. The handler must already be set.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileListener;

class ConnectionSelectListener implements ProfileListener {

    final ConnectionPanel panel;

    ConnectionSelectListener(ConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProfile(UserId user) {
        panel.listener.onSelect(user);
    }

}
