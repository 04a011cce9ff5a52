/*
 * Passes the stored step to setScale on the picture's layers. The builder is not used.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class StepAction extends Action {
	
	private final int step;
	
	public StepAction(int step) {
		super("Step[i18n]: Step");
		this.step = step;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.getPicture().getLayers().setScale(step);
	}

}
