package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Plan;

/**
 * Told what became of the plan (event) handed to the event editor: saved or deleted.
 * <p>
 * Written from its implementers (AddEventListener, EventLoadListener).
 */
public interface EventResultListener {

	/** The plan was saved; scheduleRow is the plan as stored. */
	void onSaved(Plan scheduleRow);

	/** The plan was deleted. */
	void onDeleted(Plan scheduleRow);

}
