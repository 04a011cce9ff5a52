/*
 * Home-menu entry for Maps & Modding: selecting it switches to a MapsAndModdingMenu, and its
 * tooltip is the settings manager's inbox badge, read again on every call.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class MapsAndModdingItem extends MenuItem2 {

    final HomeMenu parent;

    MapsAndModdingItem(HomeMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        parent.switchTo(new MapsAndModdingMenu(parent));
    }

    @Override
    public String getTooltip() {
        return BrineNoApp.getSettings().getManager().getInbox().getBadge();
    }

}
