/*
 * Finishes the set-password flow. On completion it dismisses the progress field created by
 * SetPasswordAction, clears both password editors and shows a success message. On failure it
 * dismisses the field and shows the error, and the typed passwords stay in the editors.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.base.ui.widget.style.MessageType;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

class SetPasswordResultCallback extends ThreadSafeCompletion {

	final SetPasswordCallback parent;
	
	SetPasswordResultCallback(SetPasswordCallback p) {
		parent = p;
	}

	@Override
	public void onProgress(float done) {
		//do nothing
	}

	@Override
	public void onDone() {
		// remove progress field
		parent.progress.dismiss();

		// success
		parent.parent.newPassword.setText("");
		parent.parent.confirmPassword.setText("");
		
		//success msg
		Ui.message(MessageType.SUCCESS, Messages.getMessage("PasswordSet[i18n]: Password Set"), Messages.getMessage("PasswordSetETC[i18n]: You have successfully set a new password."));
	}

	@Override
	public void onFail(LocalizedException error) {
		// remove progress field
		parent.progress.dismiss();
		Ui.showError(error);
	}
}
