/*
 * Receives the service's token on the main thread and logs in to the account service. Along with
 * the token it passes the service's app store, provider and user id, the flag true and the
 * controller's login context. On failure progress is hidden and an error naming the app store is
 * shown.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.client.ui.Dialogs;

class ReviewLoginCallback extends MainThreadCallback {

	final ReviewLoginAction action;

	ReviewLoginCallback(ReviewLoginAction action) {
		super();
		this.action = action;
	}

	public void onToken(String token)
{
		action.owner.accountService.loginWithService(new ReviewLoginDoneCallback(this), action.service.getAppStore(), action.service.getProvider(), token, action.service.getUserId(), true, action.owner.loginContext);	
	}

	@Override
	public void doError(Exception e)
{
		// hide progress
		action.owner.showProgress(false);

		// show error
		Dialogs.showError(CheckedException.of(e,
				"ErrorLoggingInViaXErrYETC[i18n]: Error logging in via {0}: \"{1}\".", action.service.getAppStore(), e));
	}

	@Override
	public void doDone(Object o)
{
		onToken((String) o);
	}
}
