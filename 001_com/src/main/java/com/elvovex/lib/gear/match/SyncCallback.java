package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.time.clock.Clock;
import com.elvovex.lib.gear.game.PlayEntry;

/**
 * First stage of a world refresh: stores the new entry, then refreshes the game; listeners are
 * released only by SyncCompletion or doError here.
 */
class SyncCallback extends MainThreadCallback {
	final WorldSession session;
	SyncCallback(WorldSession session) {
		this.session = session;
	}
	public void applyWorldInfo(PlayEntry info) {
		// update our current entry
		if (info != null) {
			session.worldInfo = info;
		}

		// update the classes ...
		session.game.requestRefresh(new SyncCompletion(this));
	}
	@Override
  	public void doError(Exception error) {
		// The list is swapped out under the lock and notified outside it, so listeners may start a
		// new refresh without deadlocking.
		List2 listeners;
		synchronized (session.lock) {
			// handle now removed listeners
			listeners = session.pendingListeners;
			session.pendingListeners = null;

			// update times ...
			session.lastLoad = Clock.millis();
			session.errored = true;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.onError(error);
			}
		}
  	}
	@Override
	public void doResult(Object result) {
		applyWorldInfo((PlayEntry) result);
	}
}
