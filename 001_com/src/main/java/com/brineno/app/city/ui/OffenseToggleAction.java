package com.brineno.app.city.ui;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class OffenseToggleAction extends ButtonAction {
    final PieceActionPanel owner;

    OffenseToggleAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    /**
     * Shows the tutorial page, then opens civSelectPanel with the owner's current piece.
     */
    @Override public void run() {
        Tutorials.show(TutorialMissions.cityViewAction);

        owner.civSelectPanel.setPiece(owner.piece);
        owner.performAction(owner.civSelectPanel);
    }
}
