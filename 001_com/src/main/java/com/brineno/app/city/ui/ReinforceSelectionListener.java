package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.ui.dialog.SettlementListener;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;

/**
 * Removes an item through the handler and then runs a REVAMP action, the same kind used by
 * upgrades.
 */
class ReinforceSelectionListener implements SettlementListener {
    final PieceActionPanel owner;
    final GameSession game;
    final PieceSelectionCallback callback;

    ReinforceSelectionListener(PieceActionPanel owner, GameSession game, PieceSelectionCallback callback) {
        this. owner = owner;
        this.game = game;
        this.callback = callback;
    }

    /**
     * The handler queues the defense order before the action executes; the piece is then reselected so the
     * panel redraws.
     */
    @Override public void settlementChanged(Snapshot outPanelState) {
        ((ActionHandler) game.getPayload()).showSnapshot(outPanelState);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(outPanelState, ActionKind.REVAMP).play();
        callback.select(owner.piece);
        owner.setPiece(owner.piece);
    }

    /**
     * Left empty on purpose, so a settlement change cannot be cleared back.
     */
    @Override public void perform() {
        // This callback doesn't allow the selection to be cleared.
    }
}
