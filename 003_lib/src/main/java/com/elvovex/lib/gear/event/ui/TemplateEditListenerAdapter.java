package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;

/**
 * Applies a dialog result to one row: a save updates the selector and a cancel removes the row.
 */
class TemplateEditListenerAdapter implements TemplateEditListener {

	final WareSelectorAdapter owner;
	
	TemplateEditListenerAdapter(WareSelectorAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSaved(Record selection) {
		owner.selector.setSelection(selection);
	}

	@Override
	public void onCancelled(Record selection) {
		// Called after a delete, and also for any other cancel, so the row is removed from the
		// outer panel either way.
		owner.owner.panel.removeChild(owner.panel);
	}
}
