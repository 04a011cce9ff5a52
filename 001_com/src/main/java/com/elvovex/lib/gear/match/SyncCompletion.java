/*
 * Second stage of a world refresh, run when the game refresh finishes. On success or failure it
 * takes and clears the session's pending listeners under the session lock and stamps the load time
 * and error flag. It then notifies each taken listener outside the lock. Clearing the list lets
 * the next addPendingListener start a new request.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;

class SyncCompletion extends ThreadSafeVoidCallback {
	final SyncCallback outer;

	SyncCompletion(SyncCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onSucceed() {
		ObjectList listeners;
		synchronized (outer.session.lock) {
			// handle now removed listeners
			listeners = outer.session.pendingListeners;
			outer.session.pendingListeners = null;

			// update times ...
			outer.session.lastLoad = CalendarTime.now();
			// The error flag is false only after success; while it is true, refreshIfStale adds a
			// minute to its waiting interval.
			outer.session.errored = false;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.succeed();
			}
		}
	}

	@Override
	public void onFail(Exception error) {
		ObjectList listeners;
		synchronized (outer.session.lock) {
			// handle now removed listeners
			listeners = outer.session.pendingListeners;
			outer.session.pendingListeners = null;

			// update times ...
			outer.session.lastLoad = CalendarTime.now();
			outer.session.errored = true;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.fail(error);
			}
		}
	}
}
