/*
 * Handle callback for the gift row. It asks the connection panel's action handler to send a gift
 * to the bound connection's user.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class GiftAction extends HandleAdapter {

    final ConnectionEditAction parent;

    GiftAction(ConnectionEditAction parent) {
        this.parent = parent;
    }

    @Override
    public void start() {
        parent.panel.listener.onGift(parent.panel.connection.getUser());
    }

}
