/*
 * Multiplayer hub item that, when selected, opens the events view through EventsLauncher with the
 * app settings, where the Games, Rankings and Statistics items instead switch to a new screen of
 * the hub.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.event.ui.EventsLauncher;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class EventsButton extends MenuItem2 {

    final MultiplayerHub hub;
    
    EventsButton(MultiplayerHub hub, String title, int color, int slot) {
        super(title, color, slot);
        this.hub = hub;
    }
    
    @Override
    protected void onSelect(Component builder) {
        EventsLauncher.openEvents(BrineNoApp.getSettings());
    }

}
