package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.core.gui.style.content.box.PanelState;

class GameSetupLayout extends FramedPanel {

	final GameSetupPanel panel;
	
	/** Clock time (seconds) of the previous update; negative before the first one. */
	private double lastSeconds = -1;
	
	GameSetupLayout(GameSetupPanel panel, PanelState content) {
		super(content);
		this.panel = panel;
	}
	
	/**
	 * Drives the panel's per-frame onAnimate hook with the frame delta (seconds since the previous
	 * update, 0 on the first), after the normal update.
	 */
	@Override
	public void update(Clock c) {
		super.update(c);

		// frame delta
		double now = c.getSeconds();
		double delta = (lastSeconds < 0) ? 0 : now - lastSeconds;
		lastSeconds = now;
		
		// animate
		panel.onAnimate(delta);
	}

}
