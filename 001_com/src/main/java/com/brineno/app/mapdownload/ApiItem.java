/*
 * Guide-menu entry that, when selected, switches its GuideMenu to a new ApiMenu, with that guide
 * menu as the API screen's parent.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class ApiItem extends MenuItem2 {

    final GuideMenu parent;

    ApiItem(GuideMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        parent.switchTo(new ApiMenu(parent));
    }

}
