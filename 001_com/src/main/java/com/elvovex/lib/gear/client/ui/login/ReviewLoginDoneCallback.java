/*
 * Completes a service login on the main thread. It records the service's app store in the login
 * view, hides progress, completes the flow and clears the login view. The progress view's busy
 * flag and the profile sync both depend on a non-null account at the default location. Errors hide
 * progress and report through the controller with a connection hint.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.client.app.ClientApp;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.common.account.profile.ProfileSync;

class ReviewLoginDoneCallback extends MainThreadVoidCallback {

	final ReviewLoginCallback parent;

	ReviewLoginDoneCallback(ReviewLoginCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void doDone()
{
		Account account = parent.action.owner.accountService.getAccount();

		parent.action.owner.loginView.setAppStore(parent.action.service.getAppStore());
		
		// A null account counts as not at the default location: for example, a null account gives
		// setBusy(false) and skips the profile sync below.
		parent.action.owner.progressView.setBusy(account != null && account.isDefaultLocation());

		// hide progress
		parent.action.owner.showProgress(false);

		parent.action.owner.flow.complete();
		
		parent.action.owner.loginView.clear();

		// update account info
		if (account != null && account.isDefaultLocation()) {
			ProfileSync.update(ClientApp.getInstance(), parent.action.owner.accountService.getAccount(), true);
		}
	}

	@Override
	public void doError(Exception e)
{
		// hide progress
		parent.action.owner.showProgress(false);

		// show error
		parent.action.owner.showError(e, CheckedException.of(e,
				"ErrorLoggingInToServerErrXCheckNetETC[i18n]: Error logging in to server: \"{0}\". Please make sure you have a reliable connection to the internet.", e));
	}
}
