/*
 * Alteration holding a calendar time and a seeded random source, passed by AlterDispatcher to
 * handleMake; both are filled only inside this package and read through the getters.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.locale.clock.CalendarTime;

@Deprecated
public final class MakeAlter extends Alter {

	////////////////
	// variables ..
	////////////////

	CalendarTime state;
	SeededRandom setup;

	//////////////
	// methods ...
	//////////////

	public CalendarTime getState() { return this.state; }
	public SeededRandom getSetup() { return this.setup; }
	
	////////////////////
	// object overrides
	////////////////////
	
    @Override
    public String toString() {
        return "ALTER_MAKE";
    }

	/////////////////////
	// package intern ...
	/////////////////////
	
	MakeAlter() {
		super();
	}
}
