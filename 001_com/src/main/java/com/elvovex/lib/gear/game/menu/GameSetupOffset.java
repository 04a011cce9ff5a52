package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.AbstractSize;

// INFO: position the hud on the proper location on the screen (depends upon the screen size)
class GameSetupOffset extends AbstractSize {

	final GameSetupPanel owner;
	
	GameSetupOffset(GameSetupPanel panel) {
		this.owner = panel;
	}
	
	/**
	 * Narrow screens (under 800) push content up by 92, that is 80 + 12; wide screens use no
	 * offset.
	 */
	@Override
	public int getHeight() {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			return 0;
		} else {
			return 80 + 12;
		}
	}

}
