package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.widget.container.IntSource;

// INFO: position the hud on the proper location on the screen (depends upon the screen size)
class GameSetupPosition extends IntSource {

	final Component layout;
	final GameSetupPanel owner;
	
	GameSetupPosition(GameSetupPanel panel, Component layout) {
		this.owner = panel;
		this.layout = layout;
	}
	
	/**
	 * On screens 800 or wider this is a third of the spare width after the layout and a 350
	 * reserve, never below 0; for example 1200 - 400 - 350 = 450 gives 150. Narrower screens
	 * center on the preferred width, shifted 20 left, and the value may go negative.
	 */
	@Override
	public int getValue() {
		if (UiFactory.getCurrent().getWidth() >= 800) {
			int offset = (UiFactory.getCurrent().getWidth() - layout.getWidth() - 350) / 3;
			if (offset < 0) offset = 0;  // min 0
			return offset;
		} else {
			return (UiFactory.getCurrent().getWidth() - layout.getPreferredWidth()) / 2 - 20;
		}
	}

}
