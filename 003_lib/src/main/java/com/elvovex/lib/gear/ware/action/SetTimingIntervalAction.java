/*
 * Sets or clears the picture's explicit length. A positive interval sets it, zero clears it, and a
 * negative value, including the initial -1, changes nothing. setInterval applies the value at once
 * and stores it for apply.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class SetTimingIntervalAction extends Action {
	
	private int interval = -1;
	
	public SetTimingIntervalAction() {
		super("Timing[i18n]: Timing");
	}
	
	public void setInterval(Work work, int interval) {
		this.interval = interval;
		this.applyInterval(work, interval);
	}
	
	private void applyInterval(Work work, int interval) {
		if (interval > 0) {
			work.getPicture().setExplicitLength(interval);
		} else if (interval == 0) {
			work.getPicture().clearExplicitLength();
		}
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		this.applyInterval(work, this.interval);
	}

}
