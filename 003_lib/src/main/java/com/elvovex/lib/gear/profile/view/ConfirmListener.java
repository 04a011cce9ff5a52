/*
 * Handles the editor's Confirm option. If no account is loaded or the typed username equals the
 * current name, it just closes the menu. Otherwise it starts the name check, whose completion
 * closes the menu and notifies the editor's listener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.buttons.OptionMenuListener;
import com.elvovex.lib.gear.account.Account;

class ConfirmListener implements OptionMenuListener {

	final UsernameEditor editor;
	
	ConfirmListener(UsernameEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onSelect(int item) {
		// verify that the name has changed
		String username = editor.usernameField.getText().toString();
		Account account = editor.account;
	
		if ((account == null) || (username.equals(account.getName()))) {
			// no change
			editor.menu.close();
		} else {
			UsernameCheck.checkUsername(new UsernameCheckCallback(this), editor.client, editor.account, username);
		}
	}
	
	@Override
	public void onAction() {
		// nothing
	}

}
