/*
 * Finishes a password change on its result. On success it stops the spinner, stores the new
 * password on the user, tells the panel's listener, clears both fields and shows a success
 * message. On failure it stops the spinner and shows the error.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.core.ui.widget.state.MessageType;

/**
 * Handles the result of a password change.
 */
class PasswordChangedHandler extends ThreadSafeCompletion {

	final ChangePasswordAction owner;
	final TextField page;
	
	PasswordChangedHandler(ChangePasswordAction owner, TextField page) {
		this.owner = owner;
		this.page = page;
	}
	
	@Override
	public void onProgress(float progress) {
		// do nothing
	}
	
	@Override
	public void onDone() {
		// stop spinning
		page.stopSpinner();
				
		// update the session's user
		owner.user.setPassword(owner.passwordField.getText());
		// Reads the field again before it is cleared below; clearing first would hand the listener
		// an empty text.
		owner.panel.listener.onPasswordChanged(owner.passwordField.getText());
						
		// provide feedback
		owner.passwordField.setText("");
		owner.confirmField.setText("");
		Ui.showMessage(MessageType.SUCCESS, Messages.getMessage("PasswordChanged[i18n]: Password Changed"), Messages.getMessage("PasswordChangedETC[i18n]: You have successfully changed your password."));
		
	}
	
	@Override
	public void onFail(LocalizedException e) {
		// stop spinning
		page.stopSpinner();
		
		// report error
		Ui.showError(e);
	}
	
}
