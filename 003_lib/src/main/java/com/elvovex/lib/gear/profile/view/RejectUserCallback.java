/*
 * Finishes a reject request. Whatever the outcome, it refreshes the progress text from the
 * decision handler, then either posts a rejected message on the session state or shows the
 * exception in an error alert.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class RejectUserCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final UserListDecisionHandler owner;
	
	RejectUserCallback(UserListDecisionHandler owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();
		
		// Reaches the list presenter's Session through the handler and the refresh task.
		owner.owner.owner.group.getState().setMessage((CharSequence)Messages.translate("UserRejected[i18n]: User Rejected"));
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		
		Alerts.showError(e);
	}

}
