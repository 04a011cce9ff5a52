package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class ExtraModifierAction extends ButtonAction {
    final PieceActionPanel owner;

    ExtraModifierAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    /**
     * Loads outPanelAction with the current piece before showing it.
     */
    @Override public void run() {
        owner.outPanelAction.setPiece(owner.piece);
        owner.performAction(owner.outPanelAction);
    }

}
