/*
 * Background work scheduled by ChessBoardPanel: it makes a new alpha-beta engine current, then
 * asks the save store to list games in its folder, with ChessGamesListCallback taking the result.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.chess.game.search.AlphaBetaEngine;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.chess.save.ChessSave;

class ChessLoadTask
extends ScheduledWork {
    final ChessBoardPanel panel;

    ChessLoadTask(ChessBoardPanel chessBoardPanel) {
        this.panel = chessBoardPanel;
    }

    @Override
    public void run() {
        EngineRegistry.setCurrent(AlphaBetaEngine.create());
        ChessSave.getInstance().listGames(new ChessGamesListCallback(this), ChessSave.getInstance().getFolderPath());
    }
}
