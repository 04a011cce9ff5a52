/*
 * Completion handler for an approve-all request, and it disposes the status text on either
 * outcome. On success it tracks an analytics event if a current session exists, then rebuilds the
 * manager's list. On failure it only shows the error and leaves the list as drawn.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.state.GameContext;

class ApproveAllCallback extends ThreadSafeCompletion {

	final TextField progress;
	final ApproveAllAction action;

	ApproveAllCallback(ApproveAllAction action, TextField progress) {
		this.action = action;
		this.progress = progress;
	}

	@Override
	public void onProgress(float progress) {
		// NOP
	}

	@Override
	public void onDone() {
		progress.dispose();

		/////////// Log Action ///////////
		DaemonSession client = GameContext.getCurrent();
		if (client != null) {
			client.getAnalytics().getEvents().track("Translations Accepted");
		}

		// Redraws from the batch and account cache the action captured, so no accounts are loaded
		// again.
		action.owner.showSubmissions(action.batch, action.cache);
	}

	@Override
	public void onFail(LocalizedException exception) {
		progress.dispose();

		// got an error but we want to display the exception
		Layouts.showError(exception);
	}
}
