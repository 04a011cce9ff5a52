/*
 * Handles the callback from revampPanel. A changed unit is passed to the session's ActionHandler
 * through hideSnapshot, then isBusy is called and the REVAMP sound plays. The panel's current
 * piece is re-selected so its buttons are recomputed; cancelling does nothing.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.RestoreListener;

class PieceRevampListener implements RestoreListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    PieceRevampListener(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
    }

    @Override
    public void onUnitChanged(Snapshot target) {
        ((ActionHandler) game.getPayload()).hideSnapshot(target);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(target, ActionKind.REVAMP).play();

        // refresh selection
        context.select(panel.piece);
        // Refreshes with panel.piece rather than target, so ownership is not re-checked here as
        // ActivePieceRefresher does.
        panel.setPiece(panel.piece);
    }
}
