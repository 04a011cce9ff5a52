/*
 * Recomputes the next run time from the panel's cron schedule whenever the cron editor changes,
 * writes it to the cron label, then signals the panel callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.CronEditorListener;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.schedule.CronSchedule;

/**
 * Updates the next time.
 */
class NextAction implements CronEditorListener {

	final EventEditPanel owner;
	
	NextAction(EventEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		// find out next occurance
		CronSchedule schedule = owner.timeoutField.getSchedule();
		// A null schedule shows "n/a", while a schedule with no upcoming time shows "nothing
		// found".
		if (schedule != null) {
			CalendarTime next = schedule.getNext();
			if (next != null) {
				owner.cronLabel.setText("Next: " + next.format("{YYYY}-{MM}-{DD} {hh}:{mm}"));
			} else {
				owner.cronLabel.setText("Next: nothing found.");
			}
		} else {
			owner.cronLabel.setText("Next: n/a");
		}
		// done
		owner.callback.onDone();
	}

}
