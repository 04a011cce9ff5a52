/*
 * Button listener whose start opens the official events through EventsLauncher, for the session
 * from GameClient.getGame() rather than the owner's services.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.event.ui.EventsLauncher;

class OfficialEventsAction extends HandleAdapter {

    final MainScreen owner;

    OfficialEventsAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        // open the official events
        EventsLauncher.openEvents(GameClient.getGame());
    }
}
