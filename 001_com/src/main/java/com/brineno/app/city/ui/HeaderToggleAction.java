package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class HeaderToggleAction extends ButtonAction {
    final PieceActionPanel owner;

    HeaderToggleAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // Loads movSelectPanel with the current piece before showing it.
        owner.movSelectPanel.setPiece(owner.piece);
        owner.performAction(owner.movSelectPanel);
    }
}
