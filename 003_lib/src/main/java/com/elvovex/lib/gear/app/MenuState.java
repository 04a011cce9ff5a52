/*
 * Marks menu states; StateResetter returns to a previous state only when it is a MenuState.
 */
package com.elvovex.lib.gear.app;

public abstract class MenuState extends AbstractState {

	// string stuff
	
	@Override
	public String toString() {
		return "StateMenu";
	}

}
