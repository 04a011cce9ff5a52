/*
 * Ends a password recovery request on the main thread. In both outcomes it closes the progress
 * dialog first, then shows a success message on completion or an error dialog on failure.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.client.i18n.Localizer;
import com.elvovex.lib.client.ui.Dialogs;
import com.elvovex.lib.client.ui.ProgressHandle;
import com.elvovex.lib.client.ui.widget.style.DialogType;

class PasswordRecoveryCallback extends MainThreadVoidCallback {

	final ProgressHandle progress;
	final PasswordRecoveryListener listener;

	PasswordRecoveryCallback(PasswordRecoveryListener listener, ProgressHandle progress) {
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void doDone()
{
		// Closing before showing the result keeps the progress dialog from staying open behind the
		// message.
		progress.close();
		Dialogs.showMessage(DialogType.SUCCESS, Localizer.get("PasswordSent[i18n]: Password Sent"),
				Localizer.get("PasswordSentETC[i18n]: The recovery password has been sent to your email address. Please check your spam filter if you did not receive the email in your inbox."));
	}

	@Override
	public void doError(Exception e)
{
		progress.close();
		Dialogs.showError(CheckedException.of(e,
				"ErrorDuringPasswordRecoveryX[i18n]: Error during password recovery: \"{0}\"", e));
	}
}
