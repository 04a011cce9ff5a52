package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class ClearAction extends ButtonAction {
    final PieceActionPanel owner;

    ClearAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // Delegates to the owner's move action selection.
        owner.selectMovAction();
    }
}
