package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Kick change. player5 is the target, and no factory is shown.
 */
@Deprecated
public final class Kick extends Change {

	////////////////
	// variables ..
	////////////////

    GearConfig player5;
	
	/////////////////////////
	// package internal ...
	/////////////////////////

	Kick() {
		super();
	}
}
