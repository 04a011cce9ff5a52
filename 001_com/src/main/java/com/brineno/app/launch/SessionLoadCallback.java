/*
 * Match stage of starting an online game. When playIfMatching yields a session handle, it passes
 * the handle with the realm loaded earlier to the task's session path. This lets match and session
 * starts finish the same way, while failures go straight to the outer callback.
 */
package com.brineno.app.launch;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.game.GameSessionHandle;

class SessionLoadCallback extends Callback {
	
	final StartGameTask owner;
	final Callback callback;
	final Realm request;
	
	SessionLoadCallback(final StartGameTask owner, Callback callback, Realm request) {
		this.owner = owner;
		this.callback = callback;
		this.request = request;
	}
	
	public void onSession(GameSessionHandle session) {
		owner.loadRealmForSession(callback, request, session);
	}
	
	@Override
	public void fail(Exception ex) {
		// inform callback
		callback.fail(ex);
	}
	
	@Override
	public void succeed(Object result) {
		onSession((GameSessionHandle)result);
	}
}
