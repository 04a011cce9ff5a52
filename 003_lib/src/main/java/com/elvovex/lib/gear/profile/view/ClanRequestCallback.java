package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Result of a clan invite or join request from the profile page: the button is disabled so the
 * request is not sent twice, and the message is shown.
 */
class ClanRequestCallback extends ThreadSafeVoidCallback {

	final ProfilePage owner;
	final TextBlock progress;
	final Handle button;
	final CharSequence message;

	ClanRequestCallback(ProfilePage profilePage, TextBlock progress, Handle button, CharSequence message) {
		this.owner = profilePage;
		this.progress = progress;
		this.button = button;
		this.message = message;
	}

	@Override
	public void onSucceed() {
		this.progress.refresh();
		this.button.propagateState(Enablement.DISABLED);
		this.owner.session.getState().setMessage(this.message);
	}

	@Override
	public void onFail(Exception e) {
		this.progress.refresh();
		Alerts.showError(e);
	}

}
