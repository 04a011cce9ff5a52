/*
 * A dropdown handle that first shows the reservedAction5 tutorial. It then targets the owner's
 * outPanel at the current piece and opens that panel as a popup through the owner.
 */
package com.brineno.app.city.ui;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class HiddenModifierAction extends HandleAdapter {
    final PieceActionPanel owner;

    HiddenModifierAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        Tutorials.show(TutorialMissions.reservedAction5);

        owner.outPanel.setTarget(owner.piece);
        owner.showPopup(owner.outPanel);
    }

}
