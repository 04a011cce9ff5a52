/*
 * Holds the inputs of a team creation. Once the preceding request succeeds it calls createTeam
 * with the auth string, and CharacterAddCallback reads contact, sync, owner and callback back from
 * this object.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;

class RequestChannelCallback extends VoidCallback {
	final UserId contact;
	final boolean sync;
	final VoidCallback callback;
	final String auth;
	final UserManager owner;

	RequestChannelCallback(UserManager owner, UserId contact, boolean sync, VoidCallback callback, String auth) {
		this.owner = owner;
		this.contact = contact;
		this.sync = sync;
		this.callback = callback;
		this.auth = auth;
	}

	@Override
	public void succeed() {
		owner.getUserDelegate().createTeam(new CharacterAddCallback(this), auth);
	}

	@Override
	public void fail(Exception e) {
		callback.fail(e);
	}
}
