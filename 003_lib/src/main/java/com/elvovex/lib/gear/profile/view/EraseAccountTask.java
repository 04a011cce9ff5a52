/*
 * Receives the outcome of the erase request. On success it schedules EraseAccountFinish with a
 * delay of 10000, and that finishes the flow. On failure it refreshes the progress text and shows
 * the exception in an error alert.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class EraseAccountTask extends ThreadSafeVoidCallback {

	final EraseAccountSecondConfirm owner;
	final TextBlock progress;
	
	EraseAccountTask(EraseAccountSecondConfirm owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		// schedule finish task
		BootController.systemInfo.schedule(new EraseAccountFinish(this, 10000));
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		Alerts.showError(e);
	}
	
}
