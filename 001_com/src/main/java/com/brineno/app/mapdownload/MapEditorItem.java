/*
 * Modding-menu entry whose selection hands the modding menu to MapEditorScreen.openScreen, instead
 * of calling switchTo as the other entries do.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.screen.MapEditorScreen;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class MapEditorItem extends MenuItem2 {

    final ModdingMenu parent;

    MapEditorItem(ModdingMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(Component item) {
        MapEditorScreen.openScreen(parent);
    }

}
