/*
 * Second stage of a GameSessionHandle refresh, run when the manager refresh queued by
 * SessionLoadCallback ends: it takes and clears the handle's pending list, records the time and
 * outcome, and notifies the callbacks outside the lock.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class SessionRefreshCallback extends ThreadSafeVoidCallback {

	final SessionLoadCallback parent;
	
	SessionRefreshCallback(SessionLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSucceed() {
		ObjectList callbacks;
		synchronized (parent.session.lock) {
			callbacks = parent.session.pending;
			parent.session.pending = null;
			parent.session.lastRefresh = CalendarTime.now();
			// A success restores the normal staleness threshold for the handle's refreshIfStale.
			parent.session.failed = false;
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
		ObjectList callbacks;
		synchronized (parent.session.lock) {
			callbacks = parent.session.pending;
			parent.session.pending = null;
			parent.session.lastRefresh = CalendarTime.now();
			// A failed manager refresh counts as a failed session refresh, lengthening the next
			// threshold by 60000 ms.
			parent.session.failed = true;
		}
		
		// go through fail callbacks
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				VoidCallback callback = (VoidCallback) callbacks.get(i);
				callback.fail(exception);
			}
		}
	}
	
}
