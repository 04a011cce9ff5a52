/*
 * Backs movEnableButton: it shows the tutorial for reservedAction8, then loads the selected piece
 * into revampPanel and opens it.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.brineno.app.rules.service.TutorialMissions;

class RepairButtonAction extends HandleAdapter {
    final PieceActionPanel panel;

    RepairButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        Tutorials.show(TutorialMissions.reservedAction8);
        panel.revampPanel.setSelectedUnit(panel.piece);
        panel.showPopup(panel.revampPanel);
    }
}
