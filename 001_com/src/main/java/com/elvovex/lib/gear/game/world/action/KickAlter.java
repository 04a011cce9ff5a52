/*
 * User alteration for a kick, sent to handleKick by AlterDispatcher.dispatch; it adds a second
 * user id, player3, next to the inherited acting player.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class KickAlter extends UserAlter {

	////////////////
	// variables ..
	////////////////

    UserId player3;

	//////////////
	// methods ...
	//////////////
	
	public UserId getPlayer3() { return this.player3; }

	////////////////////
	// object overrides
	////////////////////
	
    @Override
    public String toString() {
        return "ALTER_KICK";
    }

	/////////////////////
	// package intern ...
	/////////////////////

	KickAlter() {
		super();
	}
}
