/*
 * Handles the answer to the new-game dialog: it deletes the save file of a copy of the current
 * match, logging any failure and going on, then starts a new game and tells the listener to stop.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.save.ChessSave;

class SideSelectionListener implements AlertCallback {

    final NewGameAction parent;

    SideSelectionListener(NewGameAction parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int option) {
        // delete the saved file of the current game
        try {
            ChessSave.getInstance().getFile((Game) Game.SERIALIZER.copy(parent.view.game.getMatch())).delete();
        } catch (Exception e) {
            Log.error(e, "Chess: error deleting file.");
        }

        // restart the game
        parent.view.game.setMatch(Game.newGame());
        ((Game) parent.view.game.getMatch()).assignPlayers(parent.view.game.getRoot().getUserId(), option == 0);
        parent.view.listener.stop();
    }

    @Override
    public void onDismiss() {
    }
}
