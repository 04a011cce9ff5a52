package com.brineno.app.city.ui;

import com.elvovex.lib.layout.widget.control.support.ClickHandler;

class SecondaryButtonAction extends ClickHandler {
    final PieceActionPanel panel;

    SecondaryButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        // The target is set first so the popup opens on the current piece.
        panel.upgradePanel.setTarget(panel.piece);
        panel.showPopup(panel.upgradePanel);
    }
}
