package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class UpdateAction extends ButtonAction {
    final PieceActionPanel owner;

    UpdateAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // Delegates to the owner's out action selection.
        owner.selectOutAction();
    }
}
