package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Completion of storing an edited plan: reports it as saved and closes the editor, or shows the
 * error and re-enables Apply.
 */
class ApplyEventTask extends ThreadSafeVoidCallback {

	final EventEditorView editor;
	final TextBlock progress;
	final Plan plan;

	ApplyEventTask(EventEditorView editor, TextBlock progress, Plan plan) {
		this.editor = editor;
		this.progress = progress;
		this.plan = plan;
	}

	@Override
	public void onSucceed() {
		progress.refresh();
		editor.listener.onSaved(plan);
		editor.panel.close();
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
		editor.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
