package com.brineno.app.mapdownload;

import com.elvovex.lib.core.gui.scene.SceneItem;
import com.elvovex.lib.ui.buttons.MenuItem2;

/**
 * Menu slot that opens the credits screen.
 */
class CreditsItem extends MenuItem2 {

    final GuideMenu parent;

    CreditsItem(GuideMenu parent, String title, int color, int slot) {
        super(title, color, slot);
        this.parent = parent;
    }

    @Override
    protected void onSelect(SceneItem item) {
        parent.openScreen(new CreditsMenu(parent));
    }

}
