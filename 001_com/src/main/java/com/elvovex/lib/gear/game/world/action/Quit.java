/*
 * World change for a player quitting; it has no fields of its own, so its acting player is all
 * that ChangeCodec writes for it.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.UserId;

@Deprecated
public final class Quit extends Change {

	////////////////////////////////////////
	// package internal creation methods ...
	////////////////////////////////////////
	
	static Quit create(UserId player) {
		Quit quit = new Quit();

		quit.setPlayer(player);
		
		return quit;
	}
	
	/////////////////////////
	// package internal ...
	/////////////////////////

	Quit() {
		super();
	}
}
