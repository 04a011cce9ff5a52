/*
 * Receives a loaded game from the games list and builds a URI from the room handle, the profile's
 * owner and the game. It passes that URI to showStatus on the session state.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.ui.GamesListViewListener;
import com.elvovex.lib.gear.game.GameSession;

class JoinGameCallback implements GamesListViewListener {

    /**
     * The action is kept only to reach its owner's services when a game loads.
     */
    final JoinGameAction action;

    JoinGameCallback(JoinGameAction action) {
        this.action = action;
    }

    @Override
    public void onLoaded(GameSession contender, Profile profile, GameInfo gameInfo) {
        // build the game uri and pass it on to the session state
        String uri = Game.toUri(
                contender.getMatchInfo().getRoomHandle(), profile.getOwner(), gameInfo.getGame());
        action.owner.getServices().getState().showStatus(uri);
    }
}
