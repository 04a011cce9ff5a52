/*
 * Loading screen host whose fullscreen flag comes from the given GameApp.
 */
package com.brineno.app.screen;

import com.elvovex.lib.gear.loading.LoadScreenBase;

public final class GameHost extends LoadScreenBase  {
	public GameHost(GameApp handler) {
		super(handler, handler.isFullscreen());
	}

}
