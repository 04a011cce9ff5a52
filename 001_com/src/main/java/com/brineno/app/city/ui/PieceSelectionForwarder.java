/*
 * Wraps the listener that is passed to a PieceListPanel. On each piece action it calls the wrapped
 * listener and then marks that piece as selected across all of the owning panel's rows.
 */
package com.brineno.app.city.ui;

import com.brineno.app.state.Snapshot;

class PieceSelectionForwarder implements PieceListener {

    final PieceListener delegate;
    final PieceListPanel owner;

    PieceSelectionForwarder(PieceListPanel owner, PieceListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onPieceAction(Snapshot detail) {
        // forward first, then mark the selection in this panel
        this.delegate.onPieceAction(detail);
        this.owner.updateItems(detail);
    }
}
