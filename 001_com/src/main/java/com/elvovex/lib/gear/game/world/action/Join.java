/*
 * World change for a player joining: it carries the club account, an arbitrary value, a second
 * user id and a text, and JoinCodec writes all four in that order.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class Join extends Change {

    ////////////////
    // variables ..
    ////////////////

    Account club;

    Object value;

    UserId player4;
    String text;

    ////////////////////////////////////////
    // package internal creation methods ...
    ////////////////////////////////////////

    static Join create(Account club, Object value, UserId player, String text) {
        Join join = new Join();

        // The change's acting player is taken from the club account, not from the player argument,
        // which goes into player4.
        join.setPlayer(club.getUserRef());

        join.club = club;
        join.value = value;
        join.player4 = player;
        join.text = text;

        return join;
    }

    /////////////////////////
    // package internal ...
    /////////////////////////

    Join() {
    }
}
