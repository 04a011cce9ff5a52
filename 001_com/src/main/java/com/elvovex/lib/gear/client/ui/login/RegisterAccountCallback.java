/*
 * Continues registration once the server has created the account. It copies the new username and
 * password into the login fields, blanks all four register fields, and logs in with the new
 * credentials, after which LoginAfterRegisterCallback takes over. On failure it hides progress,
 * logs the exception and reports through the controller.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.log.Log;

class RegisterAccountCallback extends MainThreadVoidCallback {

	final RegisterAction action;

	RegisterAccountCallback(RegisterAction action) {
		super();
		this.action = action;
	}

	@Override
	public void doDone()
{
		// store user credentials
		action.parent.owner.usernameField.setText(action.username);
		action.parent.owner.passwordField.setText(action.password);

		// clear all register fields
		action.parent.usernameField.setText("");
		action.parent.passwordField.setText("");
		action.parent.confirmField.setText("");
		action.parent.emailField.setText("");

		// login with new account
		action.parent.owner.accountService.login(new LoginAfterRegisterCallback(this), action.username, action.password, true, action.parent.owner.loginContext);
	}

	@Override
	public void doError(Exception e)
{
		// registration error
		action.parent.owner.showProgress(false);

        // show error
		Log.debug("Error registering.", e);

		action.parent.owner.showError(e, CheckedException.of(e,
				"ErrorRegisteringAccountErrXETC[i18n]: Error registering an account: \"{0}\".", e));
	}
}
