package com.brineno.app.city.ui;

import com.elvovex.lib.layout.widget.control.support.ClickHandler;

class PillageButtonAction extends ClickHandler {
    final PieceActionPanel panel;

    PillageButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        // Needs a selected piece; the popup shows its troops and is opened right after.
        panel.movPanel.setSelectedTroops(panel.piece);
        panel.showPopup(panel.movPanel);
    }
}
