/*
 * World change carrying one arbitrary value for a player; create sets the acting player and the
 * value, and SendCodec writes only the value through the shared Codec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class Send extends Change {

    ////////////////
    // variables ..
    ////////////////

    Object value;

    ////////////////////////////////////////
    // package internal creation methods ...
    ////////////////////////////////////////

    static Send create(UserId player, Object value) {
        Send send = new Send();

        send.setPlayer(player);
        send.value = value;

        return send;
    }

    /////////////////////////
    // package internal ...
    /////////////////////////

    Send() {
    }
}
