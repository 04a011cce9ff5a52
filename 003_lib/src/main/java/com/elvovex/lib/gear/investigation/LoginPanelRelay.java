/*
 * Forwards account clicks from the panel model to the LoginPanel's request listener, and drops
 * them while no listener is set.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.gear.account.UserId;

class LoginPanelRelay implements AccountListener {

	final LoginPanel owner;

	LoginPanelRelay(LoginPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAccountChanged(UserId id) {
		if (owner.listener != null) {
			owner.listener.onRequest(id);
		}
	}
	
}
