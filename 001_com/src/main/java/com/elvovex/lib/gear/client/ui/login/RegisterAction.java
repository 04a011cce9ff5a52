/*
 * Deferred registration step holding the entered username, password and email. When run, it
 * registers with only the username and password; LoginAfterRegisterCallback uses the email later.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.boot.io.base.DelayedAction;

class RegisterAction extends DelayedAction {

	final String username;
	final String password;
	final String email;
	final RegisterButtonAction parent;

	RegisterAction(RegisterButtonAction parent, String username, String password, String email) {
		this.parent = parent;
		this.username = username;
		this.password = password;
		this.email = email;
	}

	@Override
	public void run()
{
		parent.owner.accountService.register(new RegisterAccountCallback(this), username, password);
	}
}
