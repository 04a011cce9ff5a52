/*
 * On start, opens the default ChatManager view with the owner's gamesLocked flag. It does so only
 * when a session from GameClient.getGame() exists and has both a manager and a host.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.GameClient;

class ProfileAction extends HandleAdapter {

    final MainScreen owner;

    ProfileAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // only with a current user
        Session session = GameClient.getGame();
        // The session comes from GameClient rather than owner.getServices(), and each step down to
        // the host is null-checked.
        if (session != null) {
            if (session.getManager() != null && session.getManager().getHost() != null) {
                ChatManager.openDefault(owner.gamesLocked);
            }
        }
    }
}
