package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.menu.BaseMenuView;
import com.elvovex.lib.ui.buttons.ToggleButton;

class GameSetupLayout extends BaseMenuView {

	final GameSetupPanel panel;
	
	GameSetupLayout(GameSetupPanel panel, Toon content) {
		super(content);
		this.panel = panel;
	}
	
	/**
	 * Drives the panel's per-frame onAnimate hook with the frame delta, after the normal update.
	 */
	public void update(ToggleButton c) {
		super.update(c);

		// animate
		panel.onAnimate(c.getDelta());
	}

}
