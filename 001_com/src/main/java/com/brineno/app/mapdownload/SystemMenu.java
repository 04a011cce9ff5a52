package com.brineno.app.mapdownload;

import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.core.gui.scene.item.container.Scene;
import com.elvovex.lib.gear.logs.ServerStatusView;

/**
 * Screen that shows only the server status view.
 */
public final class SystemMenu extends SlotScreen {

    public SystemMenu(SlotScreen parent) {
        super("System[i18n]: System", parent);
    }

    @Override
    public boolean buildScene(Scene scene) {
        scene.add(new ServerStatusView(), true);
        // Returns false here, while screens with sections and a footer return true.
        return false;
    }


}
