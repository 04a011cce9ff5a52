package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Second step of DeleteTask; runs after save and shares its progress and settings.
 */
class DeleteTaskSuccess extends ThreadSafeVoidCallback {

	final DeleteTask task;

	DeleteTaskSuccess(DeleteTask task) {
		this.task = task;
	}

	@Override
	public void onSucceed() {
		// update and close
		task.progress.refresh();
		// Reports a select rather than a remove, since the settings were saved.
		task.page.window.listener.onSelect(task.settings);
		task.page.window.panel.refresh();
	}

	@Override
	public void onFail(Exception e) {
		// error!
		task.progress.refresh();
		Alerts.showError(e);
		// Same recovery as DeleteTask: close progress, show the error, re-enable item 0.
		task.page.window.panel.setItemState(0, Enablement.ENABLED_HIGHLIGHTED);
	}

}
