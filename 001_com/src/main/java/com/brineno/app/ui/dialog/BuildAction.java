/*
 * When started, it shows a tutorial mission, loads the panel's current settlement into the build
 * dialog and then draws that dialog through GovernPanel.setSelection.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class BuildAction extends HandleAdapter {

    final GovernPanel panel;

    BuildAction(GovernPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        Tutorials.show(TutorialMissions.reservedAction2);
        panel.buildPanel.setProvince(panel.settlement);
        panel.setSelection(panel.buildPanel);
    }

}
