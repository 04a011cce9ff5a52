/*
 * System screen whose scene holds a single server status view, created anew each build; no slot
 * entries are added, and accepts returns false.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.gear.logs.ServerStatusView;

public final class SystemMenu extends SlotScreen {

    public SystemMenu(SlotScreen parent) {
        super("System[i18n]: System", parent);
    }

    @Override
    public boolean accepts(Context scene) {
        scene.add(new ServerStatusView(), true);
        return false;
    }


}
