/*
 * Keeps a label listing the match's moves in numbered pairs, rebuilt only when the board hash
 * changes.
 */
package com.elvovex.lib.gear.chess;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.game.search.ZobristHash;

class MoveListLabelUpdater extends TextValue {

    final ChessSettingsPanel view;
    /**
     * Long.MIN_VALUE as start value makes the first update build the list unless a position hashes
     * to exactly that value.
     */
    private long lastHash = Long.MIN_VALUE;

    MoveListLabelUpdater(ChessSettingsPanel view, Ticker model) {
        super(model);
        this.view = view;
    }

    @Override
    public void update(Clock gameClock) {
        Game game = (Game)view.game.getMatch();
        Position position = game.getBoard();

        // compute the current position hash value
        long hash = ZobristHash.hash(position);

        // change text of the label only if board changed (else not)
        if (hash != lastHash) {
            lastHash = hash;
            // Capacity allows about sixteen characters per move to limit regrowth.
            StringBuilder s = new StringBuilder(game.getMoveCount() * 16);
            for (int i=0; i<game.getMoveCount(); i++) {
                if (i > 0) {
                    s.append(" ");
                }
                // Even indexes start a move number: three moves m0, m1, m2 give "1. m0 m1 2. m2",
                // each move written against the board at its own index.
                if ((i & 1) == 0) {
                    s.append(i/2+1).append(". ");
                }
                s.append(game.getMove(i).toNotation(game.getBoardAt(i)));
            }
            setText(s.toString());
        }

        super.update(gameClock);
    }
}
