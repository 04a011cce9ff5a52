package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

/**
 * An alteration associated/created by an entity/user such as a player in the game.
 */
public abstract class UserAlter extends Alter {

    ////////////////
    // variables ...
    ////////////////

    UserId player;

    //////////////
    // methods ...
    //////////////

    public UserId getPlayer() {
        // The player that performed the alteration. It may be null if it was never set.
        return this.player;
    }

    /////////////////////
    // package intern ...
    /////////////////////

    UserAlter() {
        super();
    }
}
