/*
 * First stage of saving. When the account record update succeeds, it notifies the editor's
 * callback and then requests the link update, with ProfileUpdatedTask as the next stage. On
 * failure it refreshes the progress text and shows the error, and no link update is requested.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

class ProfileUpdateTask extends ThreadSafeVoidCallback {

	ProfileUpdateTask(ProfileUpdateListener listener, Account profile, Link settings, TextBlock progress) {
		this.listener = listener;
		this.profile = profile;
		this.settings = settings;
		this.progress = progress;
	}

	@Override
	public void onSucceed() {
		// The callback must be set by this point; ProfileEditorDialog sets it in its constructor.
		listener.editor.callback.onProfileChanged(profile, settings);

		listener.editor.profile.getManager().getHost().updateLink(new ProfileUpdatedTask(this), settings);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();

		Alerts.showError(e);
	}

	final ProfileUpdateListener listener;
	final Account profile;
	final Link settings;
	final TextBlock progress;
}
