/*
 * Backs movLastButton: it loads the selected piece into movPanel as its troops and shows that
 * dialog.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PillageButtonAction extends HandleAdapter {
    final PieceActionPanel panel;

    PillageButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        panel.movPanel.setSelectedTroops(panel.piece);
        panel.showPopup(panel.movPanel);
    }
}
