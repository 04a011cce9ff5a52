package com.elvovex.lib.gear.passwordaccess;

import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * Maps dialog button indices to actions: 0 submits, 1 only refreshes, and other indices are
 * ignored.
 */
class PasswordDialogListener implements OptionMenuListener {

	final PasswordPage page;
	final SingleLineEdit passwordField;
	
	PasswordDialogListener(PasswordPage page, SingleLineEdit passwordField) {
		this.page = page;
		this.passwordField = passwordField;
	}
	
	@Override
	public void onSelect(int item) {
		if (item == 0) {
			// Refreshes the dialog before submitting, so the dialog is already refreshed when the
			// listener runs.
			page.dialog.refresh();

			// Submits the field text as it stands, so an empty field yields an empty string, never
			// null.
			page.listener.onSubmit(passwordField.getText().toString());
		} else if (item == 1) {
			page.dialog.refresh();
		}
	}

	@Override
	public void onAction() {
	}
	
}
