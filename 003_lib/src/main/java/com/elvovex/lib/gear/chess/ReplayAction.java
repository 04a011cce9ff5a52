package com.elvovex.lib.gear.chess;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.chess.game.Game;

/**
 * Takes back moves so that the human ends up to move again.
 */
class ReplayAction extends HandleAdapter {

    final ChessSettingsPanel view;

    ReplayAction(ChessSettingsPanel view) {
        this.view = view;
    }

    @Override
    public void start() {
        // take back the last move
        Game game = (Game)view.game.getMatch();

        // on the player's turn, take back one more move
        if (game.getPlayer(game.getBoard().getSideToMove()).hasInfo()) {
            game.undoMove();
        }
        game.undoMove();
    }
}
