package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.action.RemoveTimelineAction;

/**
 * Removes the chosen range (start and duration in ms) from the timeline.
 */
class CutFramesRangeHandler implements CutRangeListener {

	final CutFramesAction action;

	CutFramesRangeHandler(CutFramesAction action) {
		this.action = action;
	}

	@Override
	public void onCutRangeChosen(int start, int duration) {
		action.window.document.addCommand(new RemoveTimelineAction(start, duration));
	}

}
