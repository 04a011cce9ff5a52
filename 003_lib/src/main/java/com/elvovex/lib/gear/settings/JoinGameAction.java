/*
 * On start, opens the list of games the current account has joined, using GamesListHolder with a
 * JoinGameCallback as listener, so a loaded game is routed back through this action's owner.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.ui.GameJoinType;
import com.elvovex.lib.gear.game.ui.GamesListHolder;
import com.elvovex.lib.gear.clock.model.TimeControlClassifier;

class JoinGameAction extends HandleAdapter {

    final MainScreen owner;

    JoinGameAction(MainScreen owner) {
        super();
        this.owner = owner;
    }

    /**
     * The account passed is the host's current account, taken from the owner's services at the
     * moment of the click.
     */
    @Override
    public void start() {
        // load the games the user joined
        GamesListHolder.create(new JoinGameCallback(this),
                owner.getServices(), GameJoinType.JOINED,
                TimeControlClassifier.bulletDefault, TimeControlClassifier.standardFallback,
                owner.getServices().getManager().getHost().getAccount(),
                true);
    }
}
