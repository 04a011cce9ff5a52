package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;

/**
 * Bridges editor callbacks to the dialog's listener, reading it at call time so a listener set
 * later still receives them.
 */
class TemplateDialogListener implements TemplateEditorListener {

    final TemplateDialog owner;
    
    TemplateDialogListener(TemplateDialog owner) {
    	this.owner = owner;
    }

	@Override
	public void onSaved(Record selection) {
		// The dialog listener is optional, so a missing one drops the event.
		if (owner.listener != null) {
			owner.listener.onSaved(selection);
		}
	}

	@Override
	public void onCancelled(Record selection) {
		if (owner.listener != null) {
			owner.listener.onCancelled(selection);
		}
	}
}
