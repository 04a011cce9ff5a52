/*
 * A dropdown handle that targets the owner's movSelectPanel at the current piece, then opens that
 * panel as a popup.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class HeaderToggleAction extends HandleAdapter {
    final PieceActionPanel owner;

    HeaderToggleAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.movSelectPanel.setTarget(owner.piece);
        owner.showPopup(owner.movSelectPanel);
    }
}
