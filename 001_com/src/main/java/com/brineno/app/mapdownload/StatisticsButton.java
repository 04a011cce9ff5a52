/*
 * Hub item that switches to a new statistics screen parented on the hub, so each selection builds
 * a fresh StatisticsMenu.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class StatisticsButton extends MenuItem2 {

    final MultiplayerHub hub;
    
    StatisticsButton(MultiplayerHub hub, String title, int color, int slot) {
        super(title, color, slot);
        this.hub = hub;
    }

    @Override
    protected void onSelect(Component builder) {
        hub.switchTo(new StatisticsMenu(hub));
    }

}
