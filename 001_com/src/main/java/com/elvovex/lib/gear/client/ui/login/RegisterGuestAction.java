/*
 * When the controller is ready, shows progress and asks the account service to create a guest
 * account, with GuestCallback receiving the result.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.widget.basic.control.ButtonAction;

class RegisterGuestAction extends ButtonAction {

	final DefaultLoginController owner;

	RegisterGuestAction(DefaultLoginController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void perform()
{
		if (owner.isReady()) {
			owner.showProgress(true);
			owner.accountService.registerGuest(new GuestCallback(this));
		}
	}
}
