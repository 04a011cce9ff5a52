/*
 * Enables or disables a handle on every update from the state of the match held by the settings
 * panel, then lets the base handle update.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.chess.game.Game;
import com.elvovex.lib.gear.chess.game.GameStatus;
import com.elvovex.lib.gear.chess.game.Player;
import com.elvovex.lib.gear.chess.game.Position;

class ButtonEnabler extends Handle {

    final ChessSettingsPanel view;

    ButtonEnabler(ChessSettingsPanel view, HandleView spec, CharSequence label) {
        super(spec, label);
        this.view = view;
    }

    @Override
    public void update(Clock gameClock) {
        Game game = (Game)view.game.getMatch();
        Position position = game.getBoard();
        Player player = game.getPlayer(position.getSideToMove());

        // rule: enabled once at least two moves were made, on the player's turn or while the game is not ready
        if ((game.getMoveCount() >= 2) && (player.hasInfo() || (game.getStatus() != GameStatus.READY))) {
            receiveEvent(Enablement.ENABLED);
        }
        else {
            receiveEvent(Enablement.DISABLED);
        }

        super.update(gameClock);
    }
}
