/*
 * Finishes a guest login on the main thread. On success it stores the guest credentials in the
 * login view, marks the progress view busy, hides progress, completes the login flow, syncs the
 * account profile and then clears the login view. On failure it hides progress and shows an error
 * dialog itself instead of going through the controller.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.client.ui.Dialogs;
import com.elvovex.lib.gear.client.app.ClientApp;
import com.elvovex.lib.gear.common.account.profile.ProfileSync;

class GuestLoginCallback extends MainThreadVoidCallback {

	final String username;
	final String password;
	final GuestCallback parent;

	GuestLoginCallback(GuestCallback parent, String username,
			String password) {
		super();
		this.parent = parent;
		this.username = username;
		this.password = password;
	}

	@Override
	public void doDone()
{
		// store guest credentials
		parent.action.owner.loginView.setCredentials(username, password);
		
		parent.action.owner.progressView.setBusy(true);

		// hide progress
		parent.action.owner.showProgress(false);

		parent.action.owner.flow.complete();
		
		// update account info
        ProfileSync.update(ClientApp.getInstance(), parent.action.owner.accountService.getAccount(), true);
		
		parent.action.owner.loginView.clear();
	}

	@Override
	public void doError(Exception e)
{
		// hide progress
		parent.action.owner.showProgress(false);

		// show error
		Dialogs.showError(CheckedException.of(e,
				"ErrorLoggingInX[i18n]: Error logging in: \"{0}\".", e));
	}
}
