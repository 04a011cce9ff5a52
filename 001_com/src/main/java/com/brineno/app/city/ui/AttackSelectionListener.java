/*
 * Handles a pillage choice from a dialog. It passes the snapshot to the session's action handler
 * and plays the ATTACK tile look for it. It then notifies the callback and the owning panel with
 * the owner's current piece, and its perform ignores clear requests.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog.PillageActionListener;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

class AttackSelectionListener implements PillageActionListener {
    final PieceActionPanel owner;
    final GameSession game;
    final PieceSelectionCallback callback;

    AttackSelectionListener(PieceActionPanel owner, GameSession game, PieceSelectionCallback callback) {
        this. owner = owner;
        this.game = game;
        this.callback = callback;
    }

    @Override public void onPillage(Snapshot state) {
        ((ActionHandler) game.getPayload()).freezeSnapshot(state);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(state, ActionKind.ATTACK).play();
        // The callback gets the owner's piece, not the snapshot that came in.
        callback.select(owner.piece);
        owner.setPiece(owner.piece);
    }

    @Override public void perform() {
        // This callback doesn't allow the selection to be cleared.
    }
}
