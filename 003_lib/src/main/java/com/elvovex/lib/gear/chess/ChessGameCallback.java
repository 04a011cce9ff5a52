/*
 * Receives the result of loading one saved game and passes it to the games-list callback. A
 * success value is cast to MoveRecord and shown; a failure is logged and replaced by a fresh game,
 * so the board is filled either way.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.match.record.MoveRecord;

class ChessGameCallback
extends ThreadSafeCallback {
    final ChessGamesListCallback parent;

    ChessGameCallback(ChessGamesListCallback chessGamesListCallback) {
        this.parent = chessGamesListCallback;
    }

    public void onGameLoaded(MoveRecord sesh) {
        this.parent.showGame(sesh);
    }

    @Override
    public void onFail(Exception exception) {
        Log.error(exception, "Chess: error loading game.");
        this.parent.startNewGame();
    }

    @Override
    public void onSucceed(Object object) {
        this.onGameLoaded((MoveRecord)object);
    }
}
