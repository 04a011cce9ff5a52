/*
 * Runs after the login that follows a fresh registration. On success it stores the new
 * credentials, marks the progress view busy and clears the login view. If no email was entered,
 * the flow completes at once. Otherwise the email is written into the account settings and saved,
 * and RegisterEmailCallback finishes the flow. A login failure hides progress and shows an error
 * dialog.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.client.net.account.contact.EmailAddress;
import com.elvovex.lib.client.ui.Dialogs;
import com.elvovex.lib.gear.account.AccountSettings;

class LoginAfterRegisterCallback extends MainThreadVoidCallback {

	final RegisterAccountCallback parent;

	LoginAfterRegisterCallback(RegisterAccountCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void doDone()
{
		// stored credentials on success
		parent.action.parent.owner.loginView.setCredentials(parent.action.username, parent.action.password);

		parent.action.parent.owner.progressView.setBusy(true);
								
		parent.action.parent.owner.loginView.clear();

		// An empty string means no email was typed in the register form, so there is nothing to
		// save.
		if ("".equals(parent.action.email)) {
			// hide progress
			parent.action.parent.owner.showProgress(false);
			
			// we are done
			parent.action.parent.owner.flow.complete();
		} else {
			try {
				// get settings and store email
				AccountSettings settings = parent.action.parent.owner.accountService.getSettings();
				settings.getContact().setEmail(EmailAddress.parse(parent.action.email));
				
				// save changes after account registration on server
				parent.action.parent.owner.accountService.saveSettings(new RegisterEmailCallback(this), settings);
					
			} catch (Exception e) {
				// A parse or settings failure still completes the flow because the login already
				// succeeded; only the email is left unsaved.
				Log.warn("Error parsing setting data.", e);
				
				// turn login component back on
				parent.action.parent.owner.showProgress(false);
				
				// call it done
				parent.action.parent.owner.flow.complete();
			}
		}

	}

	@Override
	public void doError(Exception e)
{
		// login server error notification
		parent.action.parent.owner.showProgress(false);
		Dialogs.showError(CheckedException.of(e,
				"ErrorLoggingInX[i18n]: Error logging in: \"{0}\".", e));

	}
}
