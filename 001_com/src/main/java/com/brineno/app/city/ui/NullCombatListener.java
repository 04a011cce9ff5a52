package com.brineno.app.city.ui;

import com.brineno.app.ui.dialog.ProvinceInfoListener;
import com.brineno.app.diplomacy.Player;

/**
 * A listener that ignores every combat selection, for read-only views.
 */
class NullCombatListener implements ProvinceInfoListener {
    final PieceActionPanel owner;

    NullCombatListener(PieceActionPanel owner) {
        this.owner = owner;
    }

    /**
     * Left empty on purpose; the given player is discarded.
     */
    @Override public void onSelect(Player combat) {
        // This callback doesn't allow the combat to be changed.
    }

    @Override public void perform() {
        // This callback doesn't allow the selection to be cleared.
    }
}
