/*
 * Relays the panel's done and selection events to the owning AdminPage's current listener, read at
 * call time, and drops them while no listener is set.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class AdminPageForwarder implements AccountUpdateHandler {

	final AdminPage owner;

	AdminPageForwarder(AdminPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDone() {
		if (owner.listener != null) {
			owner.listener.onDone();
		}
	}

	@Override
	public void onSelected(UserId user) {
		if (owner.listener != null) {
			owner.listener.onSelected(user);
		}
	}
	
}
