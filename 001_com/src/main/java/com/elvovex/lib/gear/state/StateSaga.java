package com.elvovex.lib.gear.state;

/**
 * Base state that adds nothing to AppState beyond its name in toString.
 */
public abstract class StateSaga extends AppState {
	
	@Override
	public String toString() {
		return "StateSaga";
	}

}
