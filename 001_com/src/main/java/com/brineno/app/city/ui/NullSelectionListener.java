package com.brineno.app.city.ui;

import com.brineno.app.ui.dialog.ProvinceInfoListener;
import com.brineno.app.diplomacy.Player;

/**
 * A listener that ignores every selection change, for views where the province choice is fixed.
 */
class NullSelectionListener implements ProvinceInfoListener {
    final PieceActionPanel owner;

    NullSelectionListener(PieceActionPanel owner) {
        this.owner = owner;
    }

    /**
     * Left empty on purpose; the given player is discarded.
     */
    @Override public void onSelect(Player piece) {
        // This callback doesn't allow the selection to be changed.
    }

    @Override public void perform() {
        // This callback doesn't allow the selection to be cleared.
    }
}
