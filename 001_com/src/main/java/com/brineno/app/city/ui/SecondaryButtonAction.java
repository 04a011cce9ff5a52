/*
 * Backs movHiddenButton: it sets the selected piece as upgradePanel's target and shows that
 * dialog.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SecondaryButtonAction extends HandleAdapter {
    final PieceActionPanel panel;

    SecondaryButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        panel.upgradePanel.setTarget(panel.piece);
        panel.showPopup(panel.upgradePanel);
    }
}
