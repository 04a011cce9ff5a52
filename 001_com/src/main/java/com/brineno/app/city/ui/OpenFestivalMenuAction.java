package com.brineno.app.city.ui;

import com.elvovex.lib.layout.widget.control.support.ClickHandler;

/**
 * Opens the province info popup for the province of the selected piece; needs a non-null
 * selection.
 */
class OpenFestivalMenuAction extends ClickHandler {
    final PieceActionPanel panel;

    OpenFestivalMenuAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        panel.movSettleRow.showProvince(panel.piece.map.getProvinceId());
        panel.showPopup(panel.movSettleRow);
    }
}
