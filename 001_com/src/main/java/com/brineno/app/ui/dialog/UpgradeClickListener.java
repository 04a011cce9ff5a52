/*
 * Confirm path of EnhancePanel. It shows the reservedAction6 tutorial mission, as the cancel path
 * does, and closes the panel. It then passes the panel's current target to the handler's
 * onUpgrade().
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.rules.service.TutorialMissions;

/** Upgrade click listener. */
class UpgradeClickListener extends HandleAdapter {

    UpgradeClickListener(EnhancePanel panel, UpgradeHandler handler) {
        this.panel = panel;
        this.handler = handler;
    }

    @Override
    public void start() {
        Tutorials.show(TutorialMissions.reservedAction6);
        panel.close();
        handler.onUpgrade(panel.target);
    }

    final EnhancePanel panel;

    final UpgradeHandler handler;
}
