/*
 * Sets the picture's left margin. setDelay applies a value at once and remembers it so that apply
 * can write it again.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class SetDelayAction extends Action {
	
	/**
	 * Stays -1 until setDelay is called; negative values are never applied.
	 */
	private int delay = -1;
	
	public SetDelayAction() {
		super("Timing[i18n]: Timing");
	}
	
	public void setDelay(Work work, int delay) {
		this.delay = delay;
		this.applyDelay(work, delay);
	}
	
	private void applyDelay(Work work, int delay) {
		if (delay >= 0) {
			work.getPicture().setLeftMargin(delay);
		}
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		this.applyDelay(work, this.delay);
	}

}
