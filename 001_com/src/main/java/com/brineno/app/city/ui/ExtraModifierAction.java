/*
 * A dropdown handle that puts the owner's current piece into outPanelAction as its selected
 * troops, then opens that panel as a popup.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ExtraModifierAction extends HandleAdapter {
    final PieceActionPanel owner;

    ExtraModifierAction(PieceActionPanel owner) {
        this.owner = owner;
    }

    @Override public void start() {
        owner.outPanelAction.setSelectedTroops(owner.piece);
        owner.showPopup(owner.outPanelAction);
    }

}
