/*
 * Second save stage, run when the link update finishes. On success it refreshes the progress text,
 * sets a Profile Updated message on the session state, notifies the callback a second time with
 * the same data, and disables Update. On failure it refreshes the progress text and shows the
 * error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class ProfileUpdatedTask extends ThreadSafeVoidCallback {

	ProfileUpdatedTask(ProfileUpdateTask task) {
		this.task = task;
	}

	@Override
	public void onSucceed() {
		task.progress.refresh();

		task.listener.editor.profile.getState().setMessage((CharSequence)Messages.translate("ProfileUpdated[i18n]: Profile Updated"));
		task.listener.editor.callback.onProfileChanged(task.profile, task.settings);

		// disable update
		task.listener.editor.formView.setItemState(0, Enablement.DISABLED);
	}

	@Override
	public void onFail(Exception e) {
		task.progress.refresh();

		Alerts.showError(e);
	}

	final ProfileUpdateTask task;
}
