/*
 * Handles the Change button of the Change Password section. It compares the confirm and new
 * password texts, and on a mismatch it alerts and stops. Otherwise it shows a progress field and
 * asks the session's login to change the password. The username comes from the current account and
 * the key from the session host, both read at press time, and the result goes to a
 * PasswordChangedHandler holding the progress field.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextField;

class ChangePasswordAction extends AbstractImageButtonListener {

	final MultiLineEditor confirmPassword;
	final MultiLineEditor newPassword;
	final AdminContext user;
	final AccountPanel panel;

	ChangePasswordAction(AccountPanel p, MultiLineEditor cp, MultiLineEditor np, AdminContext u) {
		panel = p;
		confirmPassword = cp;
		newPassword = np;
		user = u;
	}
	
	@Override
	public void onRelease() {
		// check if they are the same
		if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
			Ui.alert(Messages.getMessage("PasswordDoesNotMatch[i18n]: Password does not match."));
			return;
		}

		final TextField progressField = TextField.create(Messages.getMessage("changingDOT[i18n]: changing..."));

		String username = panel.session.getServer().getLogin().getAccount().getName();
		final String key = panel.session.getHost().getKey();

		// change password
		panel.session.getServer().getLogin().changePassword(new PasswordChangedHandler(this, progressField), username, key, newPassword.getText().toString());
	}
}
