package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.gui.view.container.DynamicOffset;

// INFO: position the hud on the proper location on the screen (depends upon the screen size)
class GameSetupOffset extends DynamicOffset {

	final GameSetupPanel owner;
	
	GameSetupOffset(GameSetupPanel panel) {
		this.owner = panel;
	}
	
	/**
	 * Narrow screens (under 800) push content up by 92, that is 80 + 12; wide screens use no
	 * offset.
	 */
	public int getOffset() {
		if (UiFactory.getScreen().getWidth() >= 800) {
			return 0;
		} else {
			return 80 + 12;
		}
	}

}
