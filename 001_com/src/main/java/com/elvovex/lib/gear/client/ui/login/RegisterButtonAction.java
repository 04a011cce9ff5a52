/*
 * Starts registration from the register form. When the controller is ready, it reads the four
 * fields and stops with a warning if the confirmation differs. Otherwise it shows progress and
 * prepares a RegisterAction. With no email the action is scheduled at once; with an email, an
 * email-exists query runs first and EmailCheckCallback decides whether to schedule it.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.core.AppContext;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.client.i18n.Localizer;
import com.elvovex.lib.client.net.account.contact.EmailQuery;
import com.elvovex.lib.client.ui.Dialogs;
import com.elvovex.lib.client.ui.widget.basic.control.ButtonAction;
import com.elvovex.lib.client.ui.widget.basic.control.TextField;

class RegisterButtonAction extends ButtonAction {

	final TextField usernameField;
	final TextField passwordField;
	final TextField confirmField;
	final TextField emailField;
	final DefaultLoginController owner;

	RegisterButtonAction(DefaultLoginController owner, TextField usernameField, TextField passwordField,
			TextField confirmField, TextField emailField) {
		super();
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.confirmField = confirmField;
		this.emailField = emailField;
	}

	@Override
	public void perform() {
		 // Nothing happens at all while the controller is not ready.
		 if (this.owner.isReady()) {
		        String username = this.usernameField.getText().toString();
		        String password = this.passwordField.getText().toString();
		        String confirm = this.confirmField.getText().toString();
		        String email = this.emailField.getText().toString();

		        // check confirm the same as the password
		        if (!confirm.equals(password)) {
		            Dialogs.showWarning(Localizer.get("PasswordDoesNotMatchETC[i18n]: Password does not match."));
		            return;
		        }
		        
		        // show progress
				this.owner.showProgress(true);
				
				// set up register action (we will initiate later)
				final RegisterAction action = new RegisterAction(this, username, password, email);

				// check email (if any)
		        if ("".equals(email)) {
		        	// we can go right away - no email chek required
		        	AppContext.scheduler.schedule(action);
		        } else {
		        	// do the email check before registering
		        	try {
		        		// check if email exists
						this.owner.accountService.checkEmailExists(new EmailCheckCallback(this, action), EmailQuery.parse(email));
		        		
		        	} catch (Exception e) {
						// The check never started, so progress is hidden here because no callback
						// will do it.
						this.owner.showProgress(false);
						Log.debug("Email parsing error.", e);
						Dialogs.showError(e);
		        	}
				}
		 }
	}
}
