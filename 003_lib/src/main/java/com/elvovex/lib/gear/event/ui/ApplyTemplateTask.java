package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Completion of an apply: closes the progress text, then reports a save and closes, or shows the
 * error.
 */
class ApplyTemplateTask extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final Record selection;
	
	final TemplateActionListener owner;
	
	ApplyTemplateTask(TemplateActionListener owner, TextBlock progress, Record selection) {
		super();
		this.owner = owner;
		this.progress = progress;
		this.selection = selection;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		// Reports success before closing the panel; this uses the editor listener without a null
		// check.
		owner.owner.listener.onSaved(selection);
		owner.owner.panel.close();
	}
	
	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
		// Re-enables Apply after a failure so the user can retry.
		owner.owner.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}
}
