package com.brineno.app.city.ui;

import com.elvovex.lib.core.gui.widget.ext.util.ButtonAction;

class RefreshAction extends ButtonAction {
    final PieceActionPanel owner;

    RefreshAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void run() {
        // Delegates to the owner's civ action selection.
        owner.selectCivAction();
    }
}
