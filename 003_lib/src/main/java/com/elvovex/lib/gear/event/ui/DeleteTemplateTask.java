package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

/**
 * Completion of a delete; success reports it to the listener as a cancel and closes the editor.
 */
class DeleteTemplateTask extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final Record selection;
	
	final DeleteConfirmListener owner;
	
	DeleteTemplateTask(DeleteConfirmListener owner, TextBlock progress, Record selection) {
		super();
		this.owner = owner;
		this.progress = progress;
		this.selection = selection;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		// Deletion is signalled through onCancelled, which lets the ware panel drop the entry's
		// row.
		owner.owner.owner.listener.onCancelled(selection);
		owner.owner.owner.panel.close();
	}
	
	@Override
	public void onFail(Exception e) {
		progress.refresh();
		// On failure the editor stays open with its state unchanged.
		Alerts.showError(e);
	}
}
