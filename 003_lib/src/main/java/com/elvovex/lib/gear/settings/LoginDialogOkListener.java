/*
 * Handles the login dialog's choices. Login disables the form, shows a verifying text and passes
 * the typed credentials to the account model. Any other option stops the listener and closes the
 * menu.
 */
package com.elvovex.lib.gear.settings;

class LoginDialogOkListener implements com.elvovex.lib.ui.buttons.OptionMenuListener {
	
	final LoginDialog owner;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit usernameField;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit passwordField;
	
	LoginDialogOkListener(LoginDialog owner, com.elvovex.lib.app.ui.dropdown.SingleLineEdit usernameField, com.elvovex.lib.app.ui.dropdown.SingleLineEdit passwordField) {
		this.owner = owner;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
	}
	
	@Override
	public void onSelect(int option) {
		// user pressed ok or cancel

		if (option == 0) {
			// open progress dialog
			owner.setFormBusy(true);
			final com.elvovex.lib.dialog.TextBlock dialog = com.elvovex.lib.dialog.Alerts.createText(com.elvovex.lib.text.Messages.translate("verifying[i18n]: verifying") + "...");
			
			// fetch data and verify
			String username = usernameField.getText().toString();
			String password = passwordField.getText().toString();
			// Both trailing flags are false here, while the sign-up logins pass true and
			// stayLoggedIn. CompletionCallback receives the verifying text block.
			owner.accountInfo.refresh(new CompletionCallback(this, dialog), username, password, false, false);
		} else {
			owner.listener.onStop();
			owner.dialog.close();
		}
	}
	
	/**
	 * The cancel action only notifies the listener; this method does not close the menu.
	 */
	@Override
	public void onAction() {
		// user cancelled
		owner.listener.onStop();
	}
	
}
