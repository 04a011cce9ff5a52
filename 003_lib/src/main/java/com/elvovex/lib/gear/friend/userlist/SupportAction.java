/*
 * Handle callback for the support row. It opens a peer chat through ChatManager between the
 * panel's current user and Permissions.crewLeave.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.permission.Permissions;

class SupportAction extends HandleAdapter {

    final SocialPanel panel;

    SupportAction(SocialPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        ChatManager.openPeer(panel.user, Permissions.crewLeave);
    }

}
