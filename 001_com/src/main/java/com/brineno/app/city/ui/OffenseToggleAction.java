/*
 * A dropdown handle that shows the cityViewAction tutorial first. It then gives the owner's
 * current piece to civSelectPanel as its settlement and opens that panel as a popup through the
 * owner.
 */
package com.brineno.app.city.ui;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class OffenseToggleAction extends HandleAdapter {
    final PieceActionPanel owner;

    OffenseToggleAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        Tutorials.show(TutorialMissions.cityViewAction);

        owner.civSelectPanel.setSettlement(owner.piece);
        owner.showPopup(owner.civSelectPanel);
    }
}
