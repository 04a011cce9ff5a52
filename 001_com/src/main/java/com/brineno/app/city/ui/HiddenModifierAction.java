package com.brineno.app.city.ui;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * Shows the tutorial page first, then opens outPanel loaded with the owner's current piece.
 */
class HiddenModifierAction extends ButtonAction {
    final PieceActionPanel owner;

    HiddenModifierAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void run() {
        Tutorials.show(TutorialMissions.outPanelPage);

        // The piece must be set before performAction so that the panel opens with current data.
        owner.outPanel.setPiece(owner.piece);
        owner.performAction(owner.outPanel);
    }

}
