/*
 * Button action that, when pressed, makes SearchEngine.NULL_ENGINE the current engine in
 * EngineRegistry; ChessApp.launch attaches it to its button.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.ui.buttons.ButtonListener;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.chess.game.search.SearchEngine;

class ChessDifficultyAction
implements ButtonListener {
    ChessDifficultyAction() {
    }

    @Override
    public void onAction() {
        EngineRegistry.setCurrent(SearchEngine.NULL_ENGINE);
    }
}
