package com.brineno.app.screen;

import com.elvovex.lib.gear.state.AppState;
import com.elvovex.lib.gear.state.StateFactory;

/**
 * State factory whose first state is always a new Launcher; subclasses only say whether to run
 * fullscreen.
 */
public abstract class GameApp implements StateFactory {
	protected GameApp() {}

	@Override
	public AppState createState() {
		return new Launcher();
	}

	public abstract boolean isFullscreen();
}
