/*
 * State factory that always creates a new Launcher; subclasses supply only the fullscreen flag.
 */
package com.brineno.app.screen;

import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.state.StateFactory;

public abstract class GameApp implements StateFactory {
	protected GameApp() {}

	@Override
	public AbstractState createState() {
		return new Launcher();
	}

	public abstract boolean isFullscreen();
}
