package com.elvovex.lib.gear.app;

/**
 * Base for play states; while one is on top, resume skips the mail and game checks.
 */
public abstract class PlayState extends AbstractState {

	@Override
	public String toString() {
		return "StatePlay";
	}
	
}
