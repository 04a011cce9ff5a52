/*
 * Finishes a username change once the record update returns. On success it refreshes the progress
 * text and renames the session callback's user when the changed account is the host's own account
 * and a name is already set. It then requeries purchases and completes the owner's task. On
 * failure it refreshes the progress text and shows the error.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class ChangeSuccessHandler extends ThreadSafeVoidCallback {

	final TextBlock progress;
	final UsernameChangeTask owner;
	
	ChangeSuccessHandler(UsernameChangeTask owner, TextBlock progress) {
		this.owner = owner;
		this.progress = progress;
	}
	
	@Override
	public void onSucceed() {
		progress.refresh();

		// do we need to change the service profile
		if ((owner.client.getManager().getHost().getAccount() != null)
				&& (owner.client.getManager().getHost().getAccount().equals(owner.account.getUser()))
				&& (owner.client.getCallback().getUserName() != null)) {
			// update the service target
			owner.client.getCallback().setUserName(owner.username);
		}
		
		// update account
		owner.client.getNotifier().getBillingInfo().queryPurchases(VoidCallback.EMPTY, true);

		// callback to the user
		owner.callback.complete();
	}

	@Override
	public void onFail(Exception exception) {
		progress.refresh();
		Alerts.showError(exception);
	}

}
