package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.GameInfo;

/**
 * First stage of a world refresh: stores the new entry, then refreshes the game; listeners are
 * released only by SyncCompletion or onFail here.
 */
class SyncCallback extends ThreadSafeCallback {
	final WorldSession session;
	SyncCallback(WorldSession session) {
		this.session = session;
	}
	public void applyWorldInfo(GameInfo info) {
		// update our current entry
		if (info != null) {
			session.worldInfo = info;
		}

		// update the classes ...
		session.game.requestRefresh(new SyncCompletion(this));
	}
	@Override
  	public void onFail(Exception error) {
		// The list is swapped out under the lock and notified outside it, so listeners may start a
		// new refresh without deadlocking.
		ObjectList listeners;
		synchronized (session.lock) {
			// handle now removed listeners
			listeners = session.pendingListeners;
			session.pendingListeners = null;

			// update times ...
			session.lastLoad = CalendarTime.now();
			session.errored = true;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.fail(error);
			}
		}
  	}
	@Override
	public void onSucceed(Object result) {
		applyWorldInfo((GameInfo) result);
	}
}
