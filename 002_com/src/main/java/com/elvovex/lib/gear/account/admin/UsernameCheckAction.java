/*
 * Starts a username change when its button is released. It reads the editor's text, shows a
 * checking progress field, and asks the session login whether the name is taken, passing both to
 * UsernameCheckCallback. The text is sent as typed, with no trimming and no empty check.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.control.TextField;

class UsernameCheckAction extends AbstractImageButtonListener {

	final SingleLineEdit usernameField;
	final AdminContext user;
	final AccountPanel panel;
	
	UsernameCheckAction(AccountPanel p, SingleLineEdit e, AdminContext u) {
		panel = p;
		usernameField = e;
		user = u;
	}
	
	@Override
	public void onRelease() {
		final TextField progress = TextField.create(Messages.translate("checkingDOT[i18n]: checking..."));
		String username = usernameField.getText().toString();
		
		panel.session.getServer().getLogin().checkUsername(new UsernameCheckCallback(this, progress, username), username);
	}
}
