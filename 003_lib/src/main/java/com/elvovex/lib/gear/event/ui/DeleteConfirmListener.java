package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

/**
 * Runs the delete after confirmation; button 0 is Delete and anything else does nothing.
 */
class DeleteConfirmListener implements AlertCallback {

	final TemplateActionListener owner;
	
	DeleteConfirmListener(TemplateActionListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResult(int index) {
		if (index == 0) {
			try {
				// Re-reads the list's current record when confirmed, not at the time the dialog
				// was opened.
				Record selection = owner.owner.templateList.getGame();
				TextBlock progress = Alerts.createText((CharSequence) (Messages.translate("deleting[i18n]: deleting") + "..."));
				// Deletes by reference; completion goes to DeleteTemplateTask, and errors while
				// starting are shown.
				owner.owner.executor.delete(new DeleteTemplateTask(this, progress, selection), selection.getRef());							
			} catch (Exception e) {
				Alerts.showError(e);
			}
		}
	}

	@Override
	public void onDismiss() {
	}
}
