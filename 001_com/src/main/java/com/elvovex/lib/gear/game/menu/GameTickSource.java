/*
 * Feeds the ticker the current game's timeout value as its timestamp.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.clipboard.Timestamped;

class GameTickSource implements Timestamped {

	final GameMenu menu;
	
	GameTickSource(GameMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public long getTimestamp() {
		// The value is read fresh from the style on each call, and nothing is cached.
		return menu.getStyle().getTimeout();
	}
}
