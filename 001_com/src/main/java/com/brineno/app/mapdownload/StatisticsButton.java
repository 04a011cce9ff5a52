package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.layout.Element;
import com.elvovex.lib.ui.buttons.MenuItem2;

/**
 * Hub button that shows the statistics screen with the hub as its parent.
 */
class StatisticsButton extends MenuItem2 {

    final MultiplayerHub hub;
    
    StatisticsButton(MultiplayerHub hub, String title, int color, int slot) {
        super(title, color, slot);
        this.hub = hub;
    }

    @Override
    protected void onSelect(Element builder) {
        hub.show(new StatisticsMenu(hub));
    }

}
