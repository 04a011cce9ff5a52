/*
 * Completion callback for the picture-file save in ExportTask: both outcomes refresh the task's
 * progress text, and a failure also shows the exception.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;

class ExportSeriesCallback extends ThreadSafeVoidCallback {
	
	final ExportTask task;
	
	ExportSeriesCallback(ExportTask task) {
		this.task = task;
	}
	
	@Override
	public void onSucceed() {
		task.progress.refresh();
	}

	@Override
	public void onFail(Exception exception) {
		task.progress.refresh();
		Alerts.showError(exception);
	}

}
