package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.AddTimelineAction;

/**
 * Inserts the chosen range (start and duration in ms) into the timeline.
 */
class InsertRangeHandler implements InsertRangeListener {

	final InsertAction action;

	InsertRangeHandler(InsertAction action) {
		this.action = action;
	}

	@Override
	public void onInsertRange(int start, int duration) {
		action.window.document.addCommand(new AddTimelineAction(start, duration));
	}

}
