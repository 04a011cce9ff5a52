/*
 * Handles the result of the account update. On success it dismisses the progress field, puts the
 * new name into the panel's login username field, clears the username editor, and passes the name
 * to the AdminContext's setUsername and to the panel listener's setCountry and setQuote. It then
 * shows a success message. On failure it only dismisses the field and shows the error.
 * parent.parent.parent walks back from UsernameChangeAction through UsernameCheckCallback to
 * UsernameCheckAction.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.base.ui.widget.style.MessageType;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;

class UsernameChangeCallback extends ThreadSafeVoidCallback {

	final UsernameChangeAction parent;
	final TextField progress;

	UsernameChangeCallback(UsernameChangeAction p, TextField pr) {
		parent = p;
		progress = pr;
	}
	
	@Override
	public void onUpdate(float done) {
	}

	@Override
	public void onSucceed() {
		// remove progress field
		progress.dismiss();

		// success
		parent.parent.parent.panel.usernameField.setText(parent.parent.username);
		parent.parent.parent.usernameField.setText("");

		// inform
		parent.parent.parent.user.setUsername(parent.parent.username);
		
		// inform listener
		parent.parent.parent.panel.listener.setCountry(parent.parent.username);
		parent.parent.parent.panel.listener.setQuote(parent.parent.username);
		
		// success msg
		Ui.message(MessageType.SUCCESS, Messages.translate("UsernameChanged[i18n]: Username Changed"), Messages.translate("UsernameChangedETC[i18n]: You have successfully changed your username and display name."));
	}

	@Override
	public void onFail(Exception error) {
		// remove progress field
		progress.dismiss();
		Ui.showError(error);
	}
}
