/*
 * Calls shiftKeyframes on the picture's layers with the start and end stored at construction. The
 * builder is never touched, so no balloon update follows.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.Work;

public final class AddTimelineAction extends Action {
	
	private final int start, end;
	
	public AddTimelineAction(int start, int end) {
		super("Timeline[i18n]: Timeline");
		this.start = start;
		this.end = end;
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		work.getPicture().getLayers().shiftKeyframes(start, end);
	}

}
