/*
 * Handle action that swaps the match's players, then tells the settings panel's listener to stop.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.chess.game.Game;

class UndoAction extends HandleAdapter {

    final ChessSettingsPanel view;

    UndoAction(ChessSettingsPanel view) {
        this.view = view;
    }

    @Override
    public void start() {
        ((Game)view.game.getMatch()).swapPlayers();
        view.listener.stop();
    }
}
