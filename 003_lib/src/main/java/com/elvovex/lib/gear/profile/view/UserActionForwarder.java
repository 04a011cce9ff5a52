/*
 * Relays a profile-panel click on a user id to the presenter's decision listener as an onRemove
 * call.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class UserActionForwarder implements ProfileListener {

	final DefaultUserPresenter owner;
	
	UserActionForwarder(DefaultUserPresenter owner) {
		this.owner = owner;
	}
	
	@Override
	public void onProfile(UserId user) {
		owner.listener.onRemove(user);
	}
	
}
