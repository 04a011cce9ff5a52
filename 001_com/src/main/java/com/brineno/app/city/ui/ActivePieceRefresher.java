/*
 * Refreshes the panel after the govern dialog calls back. The piece stays selected while the
 * session's player still owns it; otherwise the selection is cleared, so setPiece either
 * recomputes or hides the action rows.
 */
package com.brineno.app.city.ui;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog.EnhanceListener;

class ActivePieceRefresher implements EnhanceListener {
    final PieceActionPanel panel;
    final GameSession game;
    final PieceSelectionCallback context;

    ActivePieceRefresher(final PieceActionPanel panel, GameSession game, PieceSelectionCallback context) {
        this.panel = panel;
        this.game = game;
        this.context = context;
    }

    @Override
    public void perform() {
        // refresh selection
        if (panel.piece.ownership.isOwnedBy((Player) game.getData())) {
            // update selected piece
            context.select(panel.piece);
            panel.setPiece(panel.piece);

        }
        else {
            // piece no longer belongs to the player: deselect
            context.select(null);
            // With null, setPiece hides all three rows and shows only the select label.
            panel.setPiece(null);
        }
    }
}
