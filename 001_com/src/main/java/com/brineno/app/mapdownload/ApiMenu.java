package com.brineno.app.mapdownload;

import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.core.gui.scene.item.container.Scene;
import com.elvovex.lib.gear.logs.LogsDialog;

/**
 * Screen that shows only the logs dialog.
 */
public final class ApiMenu extends SlotScreen {

    public ApiMenu(SlotScreen parent) {
        super("API[i18n]: API", parent);
    }

    @Override
    public boolean buildScene(Scene scene) {
        scene.add(LogsDialog.create(), true);

        return false;
    }

}
