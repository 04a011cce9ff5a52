/*
 * Realm stage of starting an online game. After the module for the game's pack loads, it sends the
 * realm to the task's match path if the task holds a match, else to its session path. Progress and
 * failures are forwarded to the outer callback.
 */
package com.brineno.app.launch;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.boot.render.task.Callback;

class MatchLoadCallback extends Callback {
	
	final StartGameTask owner;
	final Callback callback;
	
	MatchLoadCallback(final StartGameTask owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void update(float part) {
		// Upper half of the bar, e.g. part 1 reports 0.5 + 0.5 = 1.0.
		callback.update(0.50f + 0.50f*part);
	}
	
	public void onLoaded(Realm realm) {
		if (owner.match != null) {
			owner.loadRealmForMatch(callback, realm, owner.match);
		} else {
			owner.loadRealmForSession(callback, realm, owner.session);
		}
	}
	
	@Override
	public void fail(Exception ex) {
		// inform callback
		callback.fail(ex);
	}
	
	@Override
	public void succeed(Object result) {
		onLoaded((Realm)result);
	}
}
