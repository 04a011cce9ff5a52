/*
 * World change for a kick; player5 is the only field its codec writes, while the inherited player
 * is written by ChangeCodec.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class Kick extends Change {

	////////////////
	// variables ..
	////////////////

    UserId player5;
	
	/////////////////////////
	// package internal ...
	/////////////////////////

	Kick() {
		super();
	}
}
