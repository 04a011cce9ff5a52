/*
 * Bridges a LoadingDialog2's events to the LoadListener stored in its LoadDataTask, adding the
 * dialog to each call. A profile request instead opens a ProfileWindow for that user on the task's
 * session, and the window's ConfirmCallback closes the dialog.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;

class LoadResultListener implements LoadingResultListener {

	final LoadDataTask task;
	final LoadingDialog2 dialog;

	LoadResultListener(LoadDataTask task, LoadingDialog2 dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onResult(UserId user) {
		task.callback.onResult(user, dialog);
	}

	@Override
	public void onCancel() {
		task.callback.onCancel(dialog);
	}

	@Override
	public void onShowProfile(UserId user) {
		ProfileWindow window = ProfileWindow.create(task.client, user);
		window.setListener(new ConfirmCallback(this));
		UiFactory.getCurrent().draw(window);
	}

}
