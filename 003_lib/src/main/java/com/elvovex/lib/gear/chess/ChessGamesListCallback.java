/*
 * Handles the list of saved games found by ChessLoadTask and fills the board. The first entry is
 * loaded and shown through ChessGameCallback; a null or empty list, or a failure, starts a new
 * game instead. showGame ends the load by marking the panel ready under its lock.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.save.ChessSave;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.gear.endeavor.BundleEntry;

class ChessGamesListCallback
extends ThreadSafeCallback {
    final ChessLoadTask parent;

    ChessGamesListCallback(ChessLoadTask chessLoadTask) {
        this.parent = chessLoadTask;
    }

    public void onGamesLoaded(BundleEntry[] entries) {
        if (entries == null || entries.length < 1) {
            this.startNewGame();
        } else {
            ChessSave.getInstance().loadGame(new ChessGameCallback(this), entries[0].getFile());
        }
    }

    @Override
    public void onFail(Exception exception) {
        Log.error(exception, "Chess: error loading games list.");
        this.startNewGame();
    }

    final void startNewGame() {
        // New games get record argument 1, and the root user is assigned with true, the same flag
        // SideSelectionListener passes for option 0.
        MoveRecord record = MoveRecord.create(Game.newGame(), 1);
        ((Game)record.getMatch()).assignPlayers(record.getRoot().getUserId(), true);
        this.showGame(record);
    }

    void showGame(MoveRecord sesh) {
        // Children are rebuilt and given the record before the ready flag flips, so
        // ChessBoardPanel starts pushing options only once the controller and panel are in place.
        this.parent.panel.game.board.removeAllChildren();
        this.parent.panel.game.board.addChild(this.parent.panel.game.chessController);
        this.parent.panel.game.board.addChild(this.parent.panel.game.panel, true);
        this.parent.panel.game.chessController.receiveEvent(sesh);
        this.parent.panel.game.panel.receiveEvent(sesh);
        Object object = this.parent.panel.lock;
        synchronized (object) {
            this.parent.panel.loading = false;
            this.parent.panel.ready = true;
        }
    }

    @Override
    public void onSucceed(Object object) {
        this.onGamesLoaded((BundleEntry[])object);
    }
}
