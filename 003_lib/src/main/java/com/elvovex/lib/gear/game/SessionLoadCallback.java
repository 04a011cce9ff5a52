/*
 * First stage of a GameSessionHandle refresh: a loaded GameInfo replaces the handle's game, then
 * the owning manager is refreshed and SessionRefreshCallback finishes the handle's pending list.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.identity.GameInfo;

class SessionLoadCallback extends ThreadSafeCallback {

	final GameSessionHandle session;
	
	SessionLoadCallback(GameSessionHandle session) {
		this.session = session;
	}

	public void onLoaded(final GameInfo info) {
		if (info != null) {
			// update local stats as we have them
			this.session.game = info;
		}
		
		// The handle's pending list stays set until the manager refresh ends; if one is already
		// running, this joins its queue.
		session.manager.enqueue(new SessionRefreshCallback(this));
	}

	@Override
	public void onFail(final Exception exception) {
		ObjectList callbacks;
		// Failure here ends the handle's refresh without touching the manager.
		synchronized (this.session.lock) {
			callbacks = this.session.pending;
			this.session.pending = null;
			this.session.lastRefresh = CalendarTime.now();
			this.session.failed = true;
		}
		
		// go through fail callbacks
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				VoidCallback callback = (VoidCallback) callbacks.get(i);
				callback.fail(exception);
			}
		}
	}
	
	@Override
	public void onSucceed(Object result) {
		onLoaded((GameInfo) result);
	}
	
}
