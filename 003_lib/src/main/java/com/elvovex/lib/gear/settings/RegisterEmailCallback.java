/*
 * Last step when an email was given: once the contact settings save ends, the page clears busy and
 * closes whatever the outcome. A failure is only logged as a warning, with no alert.
 */
package com.elvovex.lib.gear.settings;

class RegisterEmailCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final RegisterLoginCallback previous;
	
	RegisterEmailCallback(RegisterLoginCallback previous) {
		this.previous = previous;
	}
	
	@Override
	public void onSucceed() {
		// stop busy
		previous.previous.registerTask.owner.owner.setLoggingIn(false);
		previous.previous.registerTask.owner.owner.dialog.close();
	}
	
	@Override
	public void onFail(Exception exception) {
		com.elvovex.lib.boot.logging.Log.warn(exception, "Error registering email address.");
		previous.previous.registerTask.owner.owner.setLoggingIn(false);
		previous.previous.registerTask.owner.owner.dialog.close();
	}
	
}
