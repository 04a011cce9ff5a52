/*
 * Finishes an accept request. On either outcome it first refreshes the progress text created by
 * the decision handler, then either posts a success message on the session state or shows the
 * exception.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;

class AddUserCallback extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final UserListDecisionHandler owner;
	
	AddUserCallback(UserListDecisionHandler owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();
		
		// The chain runs from the decision handler to the refresh task to the list presenter, and
		// ends at that presenter's Session.
		owner.owner.owner.group.getState().setMessage((CharSequence)Messages.translate("UserAdded[i18n]: User Added"));
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		
		Alerts.showError(e);
	}

}
