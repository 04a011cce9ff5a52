/*
 * Handles the disband dialog's confirmations. Each path queues an order on the session's
 * ActionHandler, calls isBusy, and plays the REMOVE sound looked up for the target. It then clears
 * both the selection callback and the panel. Cancelling does nothing.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.DisbandListener;

class PieceDisbandListener implements DisbandListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    PieceDisbandListener(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
        // cancel
    }

    /**
     * A partial disband passes the piece's map location, its current owner and the amount to
     * setProvinceOwner. The selection is cleared even though part of the piece may remain.
     */
    @Override
    public void onConfirmWithAmount(Snapshot target, int amount) {
        // disband the given amount
        ((ActionHandler) game.getPayload()).setProvinceOwner(target.map.getLocation(), target.ownership.getOwner(), amount);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(target, ActionKind.REMOVE).play();

        // remove selection
        context.select(null);
        panel.setPiece(null);
    }

    /**
     * A whole disband goes through removeSnapshot instead of setProvinceOwner.
     */
    @Override
    public void onConfirm(Snapshot target) {
        // disband the whole piece
        ((ActionHandler) game.getPayload()).removeSnapshot(target);
        ((ActionHandler) game.getPayload()).isBusy();

        game.getSettings().schemaTileLook(target, ActionKind.REMOVE).play();

        // remove selection
        context.select(null);
        panel.setPiece(null);
    }
}
