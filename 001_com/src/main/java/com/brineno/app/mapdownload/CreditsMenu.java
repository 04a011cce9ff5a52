package com.brineno.app.mapdownload;

import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.core.control.CreditsPanel;
import com.elvovex.lib.core.gui.scene.item.container.Scene;

/**
 * Screen that shows only the credits panel.
 */
public final class CreditsMenu extends SlotScreen {

    public CreditsMenu(SlotScreen parent) {
        super("Credits[i18n]: Credits", parent);
    }

    @Override
    public boolean buildScene(Scene scene) {
        scene.add(CreditsPanel.create(new CreditsProvider(this)), true);
        return false;
    }

}
