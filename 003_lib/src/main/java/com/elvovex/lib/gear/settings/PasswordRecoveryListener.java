/*
 * Handles the password recovery menu. It closes the menu on every choice, and on option 0 it
 * builds a contact from the two fields, sends a reset request and reports the outcome through
 * PasswordRecoveryCallback.
 */
package com.elvovex.lib.gear.settings;

class PasswordRecoveryListener implements com.elvovex.lib.ui.buttons.OptionMenuListener {
	
	final PasswordRecoveryAction owner;
	final com.elvovex.lib.ui.buttons.OptionMenu dialog;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit emailField;
	final com.elvovex.lib.app.ui.dropdown.SingleLineEdit optionsField;
	
	PasswordRecoveryListener(PasswordRecoveryAction owner, com.elvovex.lib.ui.buttons.OptionMenu dialog, com.elvovex.lib.app.ui.dropdown.SingleLineEdit emailField, com.elvovex.lib.app.ui.dropdown.SingleLineEdit optionsField) {
		this.owner = owner;
		this.dialog = dialog;
		this.emailField = emailField;
		this.optionsField = optionsField;
	}
	
	@Override
	public void onSelect(int option) {
		// user pressed ok or cancel
		dialog.close();
		if (option == 0) {
			try {
				String username = emailField.getText().toString();
				
				// If Contact.create or ContactDetail.create throws on bad input, the catch below
				// turns the exception into a parameter error alert.
				com.elvovex.lib.contact.Contact contact = com.elvovex.lib.contact.Contact.create(username, com.elvovex.lib.contact.ContactDetail.create(optionsField.getText().toString()));
				
				// This local shadows the menu field; it is the progress text passed to the
				// callback.
				com.elvovex.lib.dialog.TextBlock dialog = com.elvovex.lib.dialog.Alerts.createText(com.elvovex.lib.text.Messages.translate("recovering[i18n]: recovering"));
				
				// The reset takes the contact's name and the options field text exactly as typed.
				owner.page.account.resetCredentials(new PasswordRecoveryCallback(this, dialog), contact.getName(), optionsField.getText().toString());
			} catch (Exception e) {
				com.elvovex.lib.dialog.Alerts.showError(com.elvovex.lib.boot.exception.FullException.wrap(e, "ErrorParsingParameters[i18n]: Error parsing parameters."));
			}
		}
	}
	
	@Override
	public void onAction() {
		// user canceled
	}
	
}
