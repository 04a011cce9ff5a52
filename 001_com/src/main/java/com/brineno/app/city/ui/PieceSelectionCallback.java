package com.brineno.app.city.ui;

import com.brineno.app.state.Snapshot;

/**
 * Notified when a piece is selected.
 */
public interface PieceSelectionCallback {
    /**
     * Receives the owner's current piece after an action runs.
     */
    void select(Snapshot state);
}
