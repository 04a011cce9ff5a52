package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;

/**
 * Callbacks from an editor to its host dialog.
 */
public interface TemplateEditorListener {

	void onSaved(Record selection);

	void onCancelled(Record selection);
}
