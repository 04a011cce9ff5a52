package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;

/**
 * Completion callback for a username/password login; on success it keeps the credentials, clears
 * the busy state and finishes the login flow.
 */
class LoginTask extends MainThreadVoidCallback {
	
	final String username;
	final String password;
	final LoginAction action;
	
	LoginTask(LoginAction action, String username, String password) {
		this.action = action;
		this.username = username;
		this.password = password;
	}
	
	/**
	 * Notifies the callback that the operation was completed successfully.
	 */
	@Override
	public void doDone() {
		// stored credentials on success
		action.owner.loginView.setCredentials(username, password);
								
		// Busy is set false here, while the guest and post-register paths set it true after their
		// logins.
		action.owner.progressView.setBusy(false);
		
		// hide progress
		action.owner.showProgress(false);

		// Completion comes last so the view is already updated when the flow moves on.
		action.owner.flow.complete();
	}

	/**
	 * Forwardes an exception that might have been thrown during the operation.
	 * @param e the exception to forward.
	 */
	@Override
	public void doError(Exception e) {
		// hide progress
		action.owner.showProgress(false);

		// show error
		action.owner.showError(e, CheckedException.of(e,
				"ErrorLoggingInXETC[i18n]: Error logging in: \"{0}\".", e));
	}
				
}
