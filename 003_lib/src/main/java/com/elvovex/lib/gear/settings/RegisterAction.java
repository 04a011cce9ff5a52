/*
 * Runs account registration from the page's sign-up fields when canRegister allows it. If the
 * password and confirm fields differ, it shows a message and stops. Otherwise the page goes busy
 * and a RegisterTask is built. An empty email queues the task at once; with an email, findByEmail
 * checks it first and EmailCheckCallback queues the task only if the address is free.
 */
package com.elvovex.lib.gear.settings;

class RegisterAction extends com.elvovex.lib.app.ui.dropdown.HandleAdapter {
	
	final LoginPage owner;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit usernameField;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit passwordField;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit confirmField;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit emailField;
	
	RegisterAction(LoginPage owner, com.elvovex.lib.app.ui.dropdown.SingleLineEdit usernameField, com.elvovex.lib.app.ui.dropdown.SingleLineEdit passwordField, com.elvovex.lib.app.ui.dropdown.SingleLineEdit confirmField, com.elvovex.lib.app.ui.dropdown.SingleLineEdit emailField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.confirmField = confirmField;
		this.emailField = emailField;
	}
	
	@Override
	public void start() {
		if (owner.canRegister()) {
			// fetch vars
			final String username = usernameField.getText().toString();
			final String password = passwordField.getText().toString();
			final String confirm = confirmField.getText().toString();
			String email = emailField.getText().toString();
			
			// For example, password "abc" with confirm "abd" shows the mismatch message and never
			// sets busy.
			if (!confirm.equals(password)) {
				com.elvovex.lib.dialog.Alerts.showMessage(com.elvovex.lib.text.Messages.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."));
			} else {
				// indicate busy
				owner.setLoggingIn(true);
				
				// create the dispatcher
				final RegisterTask registerTask = new RegisterTask(this, username, password, email);
				
				// check if email does not exists before registering (if given)
				if ("".equals(email)) {
					com.elvovex.lib.boot.control.BootController.systemInfo.execute(registerTask);
				} else {
					// If EmailAddress.create or findByEmail throws, busy is cleared before the
					// error is logged and shown.
					try {
						owner.account.findByEmail(new EmailCheckCallback(this, registerTask), com.elvovex.lib.contact.EmailAddress.create(email));
					} catch (Exception e) {
						// stop busy
						owner.setLoggingIn(false);
						
						com.elvovex.lib.boot.logging.Log.error(e, "Email parsing error.");
						com.elvovex.lib.dialog.Alerts.showError(e);
					}
				}
			}
		}
	}
	
}
