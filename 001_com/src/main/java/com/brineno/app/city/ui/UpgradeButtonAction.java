/*
 * Backs movVisibleButton: it hands the selected piece to repairPanel and shows it.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class UpgradeButtonAction extends HandleAdapter {
    final PieceActionPanel panel;

    UpgradeButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        panel.repairPanel.setSelection(panel.piece);
        panel.showPopup(panel.repairPanel);
    }
}
