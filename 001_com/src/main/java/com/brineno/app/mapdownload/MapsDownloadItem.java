/*
 * Maps & Modding entry that switches to a DownloadMenu with the default NORMAL filter and the maps
 * menu as parent; its tooltip is read from the manager's inbox on every call.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class MapsDownloadItem extends MenuItem2 {

    final MapsAndModdingMenu parent;

    MapsDownloadItem(MapsAndModdingMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        parent.switchTo(new DownloadMenu(parent));
    }

    @Override
    protected String getTooltip() {
        // The installed packs badge of the pack cache, as MapsAndModdingItem shows.
        return BrineNoApp.getSettings().getManager().getInbox().getBadge();
    }

}
