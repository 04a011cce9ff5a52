/*
 * Handles the callback from repairPanel. On equip it passes the target to the session's
 * ActionHandler through selectSnapshot, calls isBusy, and plays the REVAMP sound. It then
 * re-selects the panel's current piece, so setPiece re-evaluates visibility and enablement.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.OffenseActionListener;

class PieceUpgradeListener implements OffenseActionListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    PieceUpgradeListener(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
        // nothing to refresh
    }

    @Override
    public void onEquip(Snapshot target) {
        ((ActionHandler) game.getPayload()).selectSnapshot(target);
        ((ActionHandler) game.getPayload()).isBusy();
        game.getSettings().schemaTileLook(target, ActionKind.REVAMP).play();

        // refresh selection
        context.select(panel.piece);
        // The piece refreshed here is panel.piece, not target.
        panel.setPiece(panel.piece);
    }
}
