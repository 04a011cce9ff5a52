package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.ui.control.TickSource;

/**
 * Supplies the ticker's value from the current game time.
 */
class GameTickSource implements TickSource {

	final GameMenu menu;
	
	GameTickSource(GameMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public long getTicks() {
		return menu.getStyle().getGameTime();
	}
}
