/*
 * Feeds the owning TurnScreen's current style timeout to the turn timers as their timestamp.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.clipboard.Timestamped;

class ElapsedTimeSource implements Timestamped {

	final TurnScreen panel;

	ElapsedTimeSource(TurnScreen panel) {
		this.panel = panel;
	}
	
	@Override
	public long getTimestamp() {
		return panel.getStyle().getTimeout();
	}

}
