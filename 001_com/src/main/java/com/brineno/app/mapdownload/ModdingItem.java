/*
 * Maps & Modding entry that switches to a new ModdingMenu, with the maps menu as that screen's
 * parent.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class ModdingItem extends MenuItem2 {

    final MapsAndModdingMenu parent;

    ModdingItem(MapsAndModdingMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        parent.switchTo(new ModdingMenu(parent));
    }

}
