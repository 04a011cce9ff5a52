/*
 * Applies an editor result to one existing row. A save redraws the row's manager with a freshly
 * looked-up record and room, and a delete removes the row's box from the owner's list.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Plan;

class EventLoadListener implements EventResultListener {

	final ReloadCallback callback;
	
	EventLoadListener(ReloadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSaved(Plan scheduleRow) {
		callback.panel.showResult(scheduleRow, 
				callback.owner.findSchedule(scheduleRow), callback.owner.findEntry(scheduleRow));
	}

	@Override
	public void onDeleted(Plan scheduleRow) {
		callback.owner.list.removeChild(callback.container);
	}
	
}
