package com.brineno.app.city.ui;

import com.elvovex.lib.layout.widget.control.support.ClickHandler;

class UpgradeButtonAction extends ClickHandler {
    final PieceActionPanel panel;

    UpgradeButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        // The popup is pointed at the current piece before it is shown, so it never shows a stale
        // target.
        panel.repairPanel.setSelection(panel.piece);
        panel.showPopup(panel.repairPanel);
    }
}
