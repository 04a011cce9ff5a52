/*
 * Handles an upgrade choice from a dialog. It passes the snapshot to the session's action handler
 * through deselectSnapshot and plays the REVAMP tile look for it. It then notifies the callback
 * and the owning panel with the owner's current piece, and its perform ignores clear requests.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog.UpgradeHandler;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

class RevampSelectionListener implements UpgradeHandler {
    final PieceActionPanel owner;
    final GameSession game;
    final PieceSelectionCallback callback;

    RevampSelectionListener(PieceActionPanel owner, GameSession game, PieceSelectionCallback callback) {
        this. owner = owner;
        this.game = game;
        this.callback = callback;
    }

    @Override public void onUpgrade(Snapshot state) {
        ((ActionHandler) game.getPayload()).deselectSnapshot(state);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(state, ActionKind.REVAMP).play();
        // The callback gets the owner's piece, not the upgraded snapshot.
        callback.select(owner.piece);
        owner.setPiece(owner.piece);
    }

    @Override public void perform() {
        // This callback doesn't allow the selection to be cleared.
    }
}
