package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.Plan;

/**
 * Completion of deleting a plan: reports it as deleted and closes the editor, or shows the error.
 */
class DeleteEventTask extends ThreadSafeVoidCallback {

	final EventEditorView editor;
	final TextBlock progress;
	final Plan plan;

	DeleteEventTask(EventEditorView editor, TextBlock progress, Plan plan) {
		this.editor = editor;
		this.progress = progress;
		this.plan = plan;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		editor.listener.onDeleted(plan);
		editor.panel.close();
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}

}
