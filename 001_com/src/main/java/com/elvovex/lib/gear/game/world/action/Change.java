/*
 * Base of the serialized world changes; player is the acting user, set through setPlayer by the
 * create methods and written last by ChangeCodec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

/**
 * Change to the world engine.
 */
@Deprecated
public abstract class Change {

    ////////////////
    // variables ...
    ////////////////

    UserId player;

    ///////////////////////
    // package private ...
    ///////////////////////

    Change() {
        super();
    }

    protected void setPlayer(UserId player) {
        this.player = player;
    }
}
