package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.time.clock.Clock;

/**
 * Final stage of a world refresh. Both paths clear the pending list and stamp lastLoad, so
 * refreshIfStale can start a new load; errored lengthens the next wait by 60 s.
 */
class SyncCompletion extends MainThreadVoidCallback {
	final SyncCallback outer;

	SyncCompletion(SyncCallback outer) {
		this.outer = outer;
	}

	@Override
	public void doDone() {
		// Listeners are taken under the lock but called after releasing it, so a listener can call
		// addPendingListener again.
		List2 listeners;
		synchronized (outer.session.lock) {
			// handle now removed listeners
			listeners = outer.session.pendingListeners;
			outer.session.pendingListeners = null;

			// update times ...
			outer.session.lastLoad = Clock.millis();
			outer.session.errored = false;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.onDone();
			}
		}
	}

	@Override
	public void doError(Exception error) {
		List2 listeners;
		synchronized (outer.session.lock) {
			// handle now removed listeners
			listeners = outer.session.pendingListeners;
			outer.session.pendingListeners = null;

			// update times ...
			outer.session.lastLoad = Clock.millis();
			outer.session.errored = true;
		}

		// notify
		if (listeners != null) {
			for (int i=0; i<listeners.size(); i++) {
				VoidCallback listener = (VoidCallback) listeners.get(i);
				listener.onError(error);
			}
		}
	}
}
