/*
 * Runs after the new account logs in. It stores the credentials in the credentials view, enables
 * the state listener and closes that view. With no email the flow ends here; otherwise the email
 * is added to the account contact and saved through RegisterEmailCallback.
 */
package com.elvovex.lib.gear.settings;

class RegisterLoginCallback extends com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback {
	
	final RegisterCallback previous;
	
	RegisterLoginCallback(RegisterCallback previous) {
		this.previous = previous;
	}
	
	@Override
	public void onSucceed() {
		// as successfully logged in, now remember the login details
		previous.registerTask.owner.owner.credentials.setCredentials(previous.registerTask.username, previous.registerTask.password);
		previous.registerTask.owner.owner.listener.setEnabled(true);

		previous.registerTask.owner.owner.credentials.close();
		
		// An empty email matches the earlier choice in RegisterAction to skip the email check.
		if ("".equals(previous.registerTask.email)) {
			// stop busy: no email to save
			previous.registerTask.owner.owner.setLoggingIn(false);
			previous.registerTask.owner.owner.dialog.close();
		} else {
			try {
				// email given: so register it!
				com.elvovex.lib.gear.account.AccountContact accountContact = previous.registerTask.owner.owner.account.getPreferences();
				accountContact.getContact().addEntry(com.elvovex.lib.contact.ContactDetail.create(previous.registerTask.email));
				
				previous.registerTask.owner.owner.account.updateSettings(new RegisterEmailCallback(this), accountContact);
			} catch (Exception e) {
				com.elvovex.lib.boot.logging.Log.warn(e, "Error parsing setting data.");
				
				// make sure busy work is stopped
				previous.registerTask.owner.owner.setLoggingIn(false);
				previous.registerTask.owner.owner.dialog.close();
			}
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		// Busy is cleared, but the dialog stays open while the error is shown.
		previous.registerTask.owner.owner.setLoggingIn(false);
		com.elvovex.lib.dialog.Alerts.showError(com.elvovex.lib.boot.exception.FullException.wrap(exception, "ErrorLoggingInX[i18n]: Error logging in: \"{0}\".", exception));
	}
	
}
