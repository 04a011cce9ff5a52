package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;

/**
 * Results of a template dialog; each call carries the record concerned.
 */
public interface TemplateEditListener {

	void onSaved(Record selection);

	void onCancelled(Record selection);
	
}
