/*
 * Supplies the countdown value for the join view: the start time's milliseconds minus
 * CalendarTime.now(), or 0 while the game's status has no start time.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Timestamped;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.game.GameManager;

class TimeLeftSupplier implements Timestamped {
	
	final GameJoinView2 view;
	final GameManager game;

	TimeLeftSupplier(GameJoinView2 view, GameManager game) {
		this.view = view;
		this.game = game;
	}
	
	@Override
	public long getTimestamp() {
		if (game.getStats().getStatus().getStartTime() != null) {
			return game.getStats().getStatus().getStartTime().getMillis() - CalendarTime.now();
		} else {
			return 0;
		}
	}
	
}
