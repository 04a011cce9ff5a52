/*
 * Handles the Change button of the Set a Password section shown for provider logins. Once the new
 * and confirm texts match, it shows a progress field, captures the login's AuthData and the auth
 * provider's key, and requests a token from the provider. The token arrives in
 * SetPasswordCallback, which makes the actual set-password call, so the flow runs in two
 * asynchronous steps.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Ui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextField;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.app.service.AuthData;

class SetPasswordAction extends AbstractImageButtonListener {

	final MultiLineEditor confirmPassword;
	final MultiLineEditor newPassword;
	final AccountPanel panel;

	SetPasswordAction(AccountPanel p, MultiLineEditor cp, MultiLineEditor np) {
		panel = p;
		confirmPassword = cp;
		newPassword = np;
	}
	
	@Override
	public void onRelease() {
		// check if they are the same
		if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
			Ui.alert(Messages.getMessage("PasswordDoesNotMatch[i18n]: Password does not match."));
			return;
		}

		final TextField progressField = TextField.create(Messages.getMessage("changingDOT[i18n]: changing..."));

		final AuthData data = panel.session.getServer().getLogin().getAuthData();
		// The provider is used here without a null check, so this path needs a configured
		// provider; its key is stored in the callback's password field.
		final String key = AppHost.getInstance().getAuthProvider().getKey();
		
		AppHost.getInstance().getAuthProvider().requestToken(new SetPasswordCallback(this, progressField, data, key), true);
	}
}
