/*
 * Backs the civilian population button: it aims movSettleRow at the selected piece's map location
 * and shows it, so panel.piece must be non-null.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class OpenFestivalMenuAction extends HandleAdapter {
    final PieceActionPanel panel;

    OpenFestivalMenuAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        panel.movSettleRow.setSelectedProvince(panel.piece.map.getLocation());
        panel.showPopup(panel.movSettleRow);
    }
}
