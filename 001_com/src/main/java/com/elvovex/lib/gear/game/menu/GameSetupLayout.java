package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.base.gui.render.layer.content.Content;
import com.elvovex.lib.base.gui.view.widget.screen.ScreenView;
import com.elvovex.lib.boot.app.gfx.render.FrameTick;

class GameSetupLayout extends ScreenView {

	final GameSetupPanel panel;
	
	GameSetupLayout(GameSetupPanel panel, Content content) {
		super(content);
		this.panel = panel;
	}
	
	/**
	 * Drives the panel's per-frame onAnimate hook with the frame delta, after the normal update.
	 */
	public void update(FrameTick c) {
		super.update(c);

		// animate
		panel.onAnimate(c.getDelta());
	}

}
