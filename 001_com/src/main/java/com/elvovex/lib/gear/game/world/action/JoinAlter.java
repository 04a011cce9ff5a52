/*
 * User alteration for a join, handed by AlterDispatcher.dispatch to handleJoin; besides the
 * inherited acting player it exposes a club account, an opaque value and a second user id, all
 * filled only within this package.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class JoinAlter extends UserAlter {

    ////////////////
    // variables ...
    ////////////////

    Account club;

    Object value;
    
    UserId player2;

    //////////////
    // methods ...
    //////////////

    public Account getClub() { return this.club; }

    public Object getValue() { return this.value; }

    public UserId getPlayer2() { return this.player2; }
    
    ////////////////////
    // object overrides
    ////////////////////
    
    @Override
    public String toString() {
        return "ALTER_JOIN";
    }

    /////////////////////
    // package intern ...
    /////////////////////
    
    JoinAlter() {
        super();
    }
}
