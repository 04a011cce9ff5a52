package com.brineno.app.city.ui;

import com.elvovex.lib.layout.widget.control.support.ClickHandler;

class TertiaryButtonAction extends ClickHandler {
    final PieceActionPanel panel;

    TertiaryButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        // The location is taken from the current piece before the popup is shown.
        panel.disbandPanel.setLocation(panel.piece);
        panel.showPopup(panel.disbandPanel);
    }
}
