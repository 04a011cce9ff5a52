/*
 * Finishes a GameManager refresh started by enqueue: on success it keeps a non-null new profile
 * and broadcasts to players, and in every case it takes and clears the pending list, records the
 * time and failure flag under the manager's lock, then notifies the callbacks outside it.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.identity.Profile;

class GameStatsCallback extends ThreadSafeCallback {
	
	final GameManager manager;

	GameStatsCallback(final GameManager manager) {
		this.manager = manager;
	}

	public void onLoaded(final Profile profile) {
		if (profile != null) {
			// update local stats as we have them
			this.manager.profile = profile;
			
		} else {
			// A null profile keeps the previous one and marks the manager ready.
			manager.ready = true;
		}
		
		manager.getCore().broadcastToPlayers(Callback.NONE, manager.profile.getOwner(), manager.getAccount());
		
		// drain pending callbacks
		ObjectList callbacks;
		synchronized (this.manager.lock) {
			callbacks = this.manager.pending;
			// Clearing pending lets the next enqueue start a new load, including one issued by a
			// callback below.
			this.manager.pending = null;
			this.manager.lastRefresh = CalendarTime.now();
			this.manager.failed = false;
		}
		
		// go through success callbacks
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				VoidCallback callback = (VoidCallback) callbacks.get(i);
				callback.succeed();
			}
		}
	}

	@Override
	public void onFail(final Exception exception) {
		// drain pending callbacks
		ObjectList callbacks;
		synchronized (this.manager.lock) {
			callbacks = this.manager.pending;
			this.manager.pending = null;
			this.manager.lastRefresh = CalendarTime.now();
			// Adds 60000 ms to the next refreshIfStale threshold.
			this.manager.failed = true;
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
		onLoaded((Profile) result);
	}
}
