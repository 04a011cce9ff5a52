/*
 * A dropdown handle that gives the owner's current piece to outSelectPanel as its selection, then
 * opens that panel as a popup.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class HiddenModifierTextAction extends HandleAdapter {
    final PieceActionPanel owner;

    HiddenModifierTextAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.outSelectPanel.setSelection(owner.piece);
        owner.showPopup(owner.outSelectPanel);
    }

}
