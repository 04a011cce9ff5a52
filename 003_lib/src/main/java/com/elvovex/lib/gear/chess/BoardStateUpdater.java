/*
 * Keeps a label showing the engine's evaluation of the current board. On each update it hashes the
 * position of the match held by the settings panel and, only when that hash differs from the last
 * one, asks the current engine in EngineRegistry to evaluate it and formats the score through
 * SearchEngine.squareName.
 */
package com.elvovex.lib.gear.chess;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.game.search.EngineRegistry;
import com.elvovex.lib.gear.chess.game.search.SearchEngine;
import com.elvovex.lib.gear.chess.game.search.ZobristHash;

class BoardStateUpdater extends TextValue {

    final ChessSettingsPanel view;
    /**
     * Long.MIN_VALUE as start value makes the first update compute text unless a position hashes
     * to exactly that value.
     */
    private long lastHash = Long.MIN_VALUE;

    BoardStateUpdater(ChessSettingsPanel view, Ticker model) {
        super(model);
        this.view = view;
    }

    @Override
    public void update(Clock gameClock) {
        Position position = ((Game)view.game.getMatch()).getBoard();

        // compute the current position hash value
        long hash = ZobristHash.hash(position);

        // change text of the label only if board changed (else not)
        if (hash != lastHash) {
            lastHash = hash;
            // evaluate the current board
            int value = EngineRegistry.getCurrent().evaluate(position);
            setText(SearchEngine.squareName(value));
        }

        super.update(gameClock);
    }
}
