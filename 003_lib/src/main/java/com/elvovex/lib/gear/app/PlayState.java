/*
 * Marks play states, which AppShell.update treats like loading states by skipping its mail and
 * game checks.
 */
package com.elvovex.lib.gear.app;

public abstract class PlayState extends AbstractState {

	protected PlayState() {
		super();
	}

	protected PlayState(Refreshable refresher) {
		super(refresher);
	}

	@Override
	public String toString() {
		return "StatePlay";
	}
	
}
