/*
 * Alteration holding a calendar time and the game settings, routed by AlterDispatcher to
 * handleInit; both fields are set only inside this package and read through the getters, which
 * return null if never set.
 */
package com.elvovex.lib.gear.game.world.action;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.game.setup.rule.option.GameSettings;

@Deprecated
public final class InitAlter extends Alter {

	////////////////
	// variables ..
	////////////////

	CalendarTime state;
	GameSettings settings;

	//////////////
	// methods ...
	//////////////

	public CalendarTime getState() { return this.state; }
	public GameSettings getSettings() { return this.settings; }
	
	////////////////////
	// object overrides
	////////////////////
	
    @Override
    public String toString() {
        return "ALTER_INIT";
    }

	/////////////////////
	// package intern ...
	/////////////////////
	
	InitAlter() {
		super();
	}
}
