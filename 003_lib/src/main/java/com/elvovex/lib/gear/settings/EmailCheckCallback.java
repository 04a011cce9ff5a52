/*
 * Receives the result of the email lookup that runs before registration. A taken address ends the
 * busy state and shows a message. A free address queues the stored registration work.
 */
package com.elvovex.lib.gear.settings;

class EmailCheckCallback extends com.elvovex.lib.boot.render.task.ThreadSafeCallback {
	
	final RegisterAction owner;
	final com.elvovex.lib.boot.render.task.Worker challenge;
	
	EmailCheckCallback(RegisterAction owner, com.elvovex.lib.boot.render.task.Worker challenge) {
		this.owner = owner;
		this.challenge = challenge;
	}
	
	/**
	 * exists must be non-null. True ends the flow here; false runs challenge, which RegisterAction
	 * passes in as its RegisterTask.
	 */
	public void handleEmailExists(Boolean exists) {
		if (exists) {
			// stop busy work
			owner.owner.setLoggingIn(false);
			com.elvovex.lib.dialog.Alerts.showMessage(com.elvovex.lib.text.Messages.translate("EmailAlreadyTakenETC[i18n]: The email address is already taken."));
		} else {
			// proceed with the registration
			com.elvovex.lib.boot.control.BootController.systemInfo.execute(challenge);
		}
	}
	
	/**
	 * Busy is cleared first, so the form is usable again while the error is logged and shown.
	 */
	@Override
	public void onFail(Exception exception) {
		// stop busy
		owner.owner.setLoggingIn(false);
		com.elvovex.lib.boot.logging.Log.error(exception, "Error checking if email exists.");
		owner.owner.showError(exception, com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorCheckingIfEmailExistsErrXETC[i18n]: Error checking if email exists: \"{0}\".", exception));
	}
	
	@Override
	public void onSucceed(Object result) {
		handleEmailExists((Boolean)result);
	}
	
}
