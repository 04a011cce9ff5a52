/*
 * Backs movExtraButton: it loads the selected piece into disbandPanel and shows that dialog.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class TertiaryButtonAction extends HandleAdapter {
    final PieceActionPanel panel;

    TertiaryButtonAction(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void start() {
        panel.disbandPanel.setLocation(panel.piece);
        panel.showPopup(panel.disbandPanel);
    }
}
