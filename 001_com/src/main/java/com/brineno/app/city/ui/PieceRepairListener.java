/*
 * Handles the callback from upgradePanel. On a settlement change it passes the target to the
 * session's ActionHandler through showSnapshot, calls isBusy, and plays the REVAMP sound. It then
 * re-selects the panel's piece so setPiece recomputes the buttons.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.SettlementListener;

class PieceRepairListener implements SettlementListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    PieceRepairListener(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
        // cancelled
    }

    @Override
    public void settlementChanged(Snapshot target) {
        ((ActionHandler) game.getPayload()).showSnapshot(target);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(target, ActionKind.REVAMP).play();

        // refresh selection
        context.select(panel.piece);
        // The piece refreshed here is panel.piece, not target, so the panel keeps whatever it
        // currently holds.
        panel.setPiece(panel.piece);
    }
}
