package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.control.TimeSource;

class ElapsedTimeSource implements TimeSource {

	final TurnScreen panel;

	ElapsedTimeSource(TurnScreen panel) {
		this.panel = panel;
	}
	
	@Override
	public long getTime() {
		// Returns the time left from the style, not the time elapsed.
		return panel.getStyle().getTimeLeft();
	}

}
