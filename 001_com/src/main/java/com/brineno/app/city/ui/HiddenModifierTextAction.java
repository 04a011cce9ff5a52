package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class HiddenModifierTextAction extends ButtonAction {
    final PieceActionPanel owner;

    HiddenModifierTextAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    /**
     * Loads outSelectPanel with the current piece before showing it.
     */
    @Override public void run() {
        owner.outSelectPanel.setPiece(owner.piece);
        owner.performAction(owner.outSelectPanel);
    }

}
