/*
 * Ticker for a game row: after the base tick, it refreshes the row's counts (throttled to once a
 * minute) and then its countdown and state header.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.boot.screenshot.TimeSource;
import com.elvovex.lib.core.gui.Ticker;

class RefreshTick extends Ticker {

	final GameEntryItem owner;
	
	RefreshTick(GameEntryItem owner, int pad) {
		super(pad);
		this.owner = owner;
	}

	@Override
	public void onTick(TimeSource time) {
		super.onTick(time);
		owner.refreshPlayCount();
		owner.refreshTimer();
	}

}
