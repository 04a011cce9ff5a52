/*
 * Handles the recovery dialog's buttons. The dialog is closed for every choice. Only Recover,
 * index 0, reads the username and email, builds a UserContact, shows a progress dialog and asks
 * the account service to recover the password. PasswordRecoveryCallback then closes the progress
 * dialog and reports the outcome.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.client.i18n.Localizer;
import com.elvovex.lib.client.net.account.contact.EmailAddress;
import com.elvovex.lib.client.net.account.contact.UserContact;
import com.elvovex.lib.client.ui.Dialogs;
import com.elvovex.lib.client.ui.ProgressHandle;
import com.elvovex.lib.client.ui.widget.basic.control.TextField;
import com.elvovex.lib.client.ui.widget.dialog.ChoiceListener;
import com.elvovex.lib.client.ui.widget.dialog.OptionDialog;

class PasswordRecoveryListener implements ChoiceListener {

	final OptionDialog dialog;
	final TextField textFieldUser;
	final TextField textFieldEmail;
	final PasswordRecoveryAction action;

	PasswordRecoveryListener(PasswordRecoveryAction action, OptionDialog dialog, TextField textFieldUser,
			TextField textFieldEmail) {
		this.action = action;
		this.dialog = dialog;
		this.textFieldUser = textFieldUser;
		this.textFieldEmail = textFieldEmail;
	}

	@Override
	public void onChoice(int c)
{
		dialog.close();
		if (c == 0) {
		// An email that fails to parse, or any other exception in this block, shows a generic
		// parameter error, and no request is sent.
		try {
			// get username & email
			String username = textFieldUser.getText().toString();
			UserContact email = UserContact.create(username,
					EmailAddress.parse(textFieldEmail.getText().toString()));
			
			// start recovery process
			ProgressHandle progress = Dialogs.showProgress((CharSequence) Localizer.get("recovering[i18n]: recovering"));
			action.owner.accountService.recoverPassword(new PasswordRecoveryCallback(this, progress), username, email);

		} catch (Exception e) {
			Dialogs.showError(CheckedException.of(e,
					"ErrorParsingParameters[i18n]: Error parsing parameters."));
		}
        }
	}

	@Override
	public void onCancel()
{

	}
}
