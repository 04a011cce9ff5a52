/*
 * Remembers a right-margin value for the picture. setTiming applies it at once and stores it, and
 * apply writes the stored value again.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class SetTimingAction extends Action {
	
	/**
	 * -1 means nothing has been set, so apply skips it.
	 */
	private int timing = -1;
	
	public SetTimingAction() {
		super("Timing[i18n]: Timing");
	}
	
	public void setTiming(Work work, int timing) {
		this.timing = timing;
		this.applyTiming(work, timing);
	}
	
	private void applyTiming(Work work, int timing) {
		if (timing >= 0) {
			work.getPicture().setRightMargin(timing);
		}
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		this.applyTiming(work, this.timing);
	}

}
