/*
 * Ends a password recovery request. In both outcomes it refreshes the recovering text block first,
 * then shows either a success dialog or the wrapped error.
 */
package com.elvovex.lib.gear.settings;

class PasswordRecoveryCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final PasswordRecoveryListener owner;
	final com.elvovex.lib.dialog.TextBlock dialog;
	
	PasswordRecoveryCallback(PasswordRecoveryListener owner, com.elvovex.lib.dialog.TextBlock dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	/**
	 * Called with no result value; only the success itself matters.
	 */
	@Override
	public void onSucceed() {
		dialog.refresh();
		com.elvovex.lib.dialog.Alerts.showDialog(com.elvovex.lib.ui.styles.MessageType.SUCCESS, com.elvovex.lib.text.Messages.translate("PasswordSent[i18n]: Password Sent"), com.elvovex.lib.text.Messages.translate("PasswordSentETC[i18n]: The recovery password has been sent to your email address. Please check your spam filter if you did not receive the email in your inbox."));
	}
	
	/**
	 * The exception is wrapped in a translated message that includes its text.
	 */
	@Override
	public void onFail(Exception exception) {
		dialog.refresh();
		com.elvovex.lib.dialog.Alerts.showError(com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorDuringPasswordRecoveryX[i18n]: Error during password recovery: \"{0}\"", exception));
	}
	
}
