/*
 * Cancel path of EnhancePanel: it shows the reservedAction6 tutorial mission, closes the panel and
 * calls only the handler's perform(). onUpgrade() is never called here, so no upgrade is applied,
 * but the tutorial step fires the same as on confirm.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.rules.service.TutorialMissions;

/** Upgrade cancel click listener. */
class CancelUpgradeListener extends HandleAdapter {

    CancelUpgradeListener(EnhancePanel panel, UpgradeHandler handler) {
        this.panel = panel;
        this.handler = handler;
    }

    @Override
    public void start() {
        Tutorials.show(TutorialMissions.reservedAction6);
        panel.close();
        handler.perform();
    }

    final EnhancePanel panel;

    final UpgradeHandler handler;
}
