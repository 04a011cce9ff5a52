/*
 * Button listener whose start opens ChatManager with the PeerLevel.CONF type; it reads nothing
 * from the owner.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SettingsAction extends HandleAdapter {

    final MainScreen owner;

    SettingsAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        ChatManager.openType(PeerLevel.CONF);
    }
}
