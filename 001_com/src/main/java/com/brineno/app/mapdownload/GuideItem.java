/*
 * Home-menu entry that switches the home menu to a new GuideMenu, whose own entries lead on to the
 * API and credits screens.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class GuideItem extends MenuItem2 {

    final HomeMenu parent;

    GuideItem(HomeMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        parent.switchTo(new GuideMenu(parent));
    }

}
