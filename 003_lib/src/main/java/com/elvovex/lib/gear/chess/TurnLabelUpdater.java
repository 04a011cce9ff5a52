/*
 * Keeps a label showing the match result, or else whose turn it is, refreshed only when the
 * position, the turn owner or the result changes.
 */
package com.elvovex.lib.gear.chess;


import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.Player;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.game.search.ZobristHash;

class TurnLabelUpdater extends TextValue {

    final ChessSettingsPanel view;

    private long lastHash = Long.MIN_VALUE;
    /**
     * Starting at null matches a match with no result, so the first update relies on the hash
     * test.
     */
    private String lastMessage = null;

    TurnLabelUpdater(ChessSettingsPanel view, Ticker model) {
        super(model);
        this.view = view;
    }

    @Override
    public void update(Clock gameClock) {
        Game game = (Game)view.game.getMatch();
        Position position = game.getBoard();
        Player player = game.getPlayer(position.getSideToMove());

        // compute the current position hash value
        long hash = ZobristHash.hash(position) ^ (player.hasInfo()? 1 : 0);

        // change text of the label only if board or result changed (else not)
        if ((hash != lastHash) || (game.getResult() != lastMessage)) {
            lastHash = hash;
            lastMessage = game.getResult();
            if (lastMessage != null) {
                setText(Messages.translate(lastMessage));
            }
            else {
                // show whose turn it is
                if (player.hasInfo()) {
                    setText(Messages.translate("yourTurn[i18n]: your Turn"));
                }
                else {
                    setText(Messages.translate("AIsTurn[i18n]: AI's Turn"));
                }
            }
        }

        super.update(gameClock);
    }
}
