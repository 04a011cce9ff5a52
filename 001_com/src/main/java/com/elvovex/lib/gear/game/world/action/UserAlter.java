package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * An alteration associated/created by an entity/user such as a player in the game.
 */
public abstract class UserAlter extends Alter {

    ////////////////
    // variables ...
    ////////////////

    GearConfig player;

    //////////////
    // methods ...
    //////////////

    public GearConfig getPlayer() {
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
