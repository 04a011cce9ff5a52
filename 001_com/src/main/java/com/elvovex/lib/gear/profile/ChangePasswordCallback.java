package com.elvovex.lib.gear.profile;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.core.layout.Messages;
import com.elvovex.lib.core.layout.ProgressIndicator;
import com.elvovex.lib.core.layout.component.type.MessageType;

/**
 * Hides the progress indicator on both outcomes, so it never stays on screen after the request
 * returns.
 */
class ChangePasswordCallback extends MainThreadVoidCallback {

	final PasswordPanel owner; 
	final ProgressIndicator progress;
	final String password;

	ChangePasswordCallback(final PasswordPanel owner, final ProgressIndicator progress, final String password) {
		this.owner = owner;
		this.progress = progress;
		this.password = password;
	}
	
	@Override
	public void doDone() {
		// hide progress dialog
		progress.hide();

		// update the stored password if a login is stored
		if (owner.editor.gear.getMainView().getStoredLogin() != null) {
			// Keeps a remembered login usable after the change; without a stored login nothing is
			// saved.
			owner.editor.gear.getMainView().setStoredPassword(password);
		}

		// clear the fields and tell user the password has been changed
		owner.repeatField.setText("");
		owner.passwordField.setText("");
		Messages.show(MessageType.SUCCESS, 
				Localizer.translate("PasswordChanged[i18n]: Password Changed"),
				Localizer.translate("PasswordChangedETC[i18n]: You have successfully changed your password."));
	}
	
	@Override
	public void doError(final Exception e) {
		// hide progress dialog
		progress.hide();

		// show error info
		Messages.showError(e);
	}
}
