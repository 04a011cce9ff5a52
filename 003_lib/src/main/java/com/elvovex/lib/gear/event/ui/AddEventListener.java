/*
 * Handles the editor's result for a new event: a saved plan goes to the panel's controller as a
 * new row, and a deletion is ignored.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Plan;

class AddEventListener implements EventResultListener {

	final AddEventClickListener callback;
	
	AddEventListener(AddEventClickListener callback) {
		this.callback = callback;
	}

	@Override
	public void onSaved(Plan scheduleRow) {
		callback.panel.controller.setEvent(scheduleRow);
	}

	@Override
	public void onDeleted(Plan scheduleRow) {
		; // do nothing
	}
	
}
