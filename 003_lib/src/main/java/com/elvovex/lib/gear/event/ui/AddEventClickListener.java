package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;

/**
 * A click listener for the add-event button.
 * @see EventEditorLauncher
 */
class AddEventClickListener implements Action3 {

	final ScheduleListPanel panel;
	
	AddEventClickListener(ScheduleListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform() {
		// launch editor and act upon result (done via second call back)
		EventEditorLauncher.launch(new AddEventListener(this), 
				panel.ware, panel.schedules, panel.entries, panel.items);
	}
	
}
