/*
 * Gives the movement province info dialog a listener whose cancel and player-select callbacks both
 * do nothing, so choices there change no state here.
 */
package com.brineno.app.city.ui;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog.ProvinceInfoListener;

class EmptyPieceListener implements ProvinceInfoListener {
    final PieceActionPanel panel;

    EmptyPieceListener(final PieceActionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void perform() {
        // cancelled
    }

    @Override
    public void onSelect(Player player) {
        // nothing to do
    }
}
