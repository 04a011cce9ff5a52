package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Result of an add or block on a friend row: the option now in effect is disabled and the other
 * one enabled; a failure only shows the error.
 */
class FriendUpdateCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final Handle done;
	final Handle other;

	FriendUpdateCallback(TextBlock progress, Handle done, Handle other) {
		this.progress = progress;
		this.done = done;
		this.other = other;
	}

	@Override
	public void onSucceed() {
		this.progress.refresh();
		this.done.propagateState(Enablement.DISABLED);
		this.other.propagateState(Enablement.ENABLED);
	}

	@Override
	public void onFail(Exception e) {
		this.progress.refresh();
		Alerts.showError(e);
	}

}
