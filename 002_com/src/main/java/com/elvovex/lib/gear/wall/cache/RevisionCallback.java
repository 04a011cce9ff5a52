/*
 * Receives the outcome of a revision check started by WallSession.addListener. On success or error
 * it takes and clears the pending listener list under the session lock, records the sync time and
 * the failure flag, then notifies each listener it took outside the lock. Success also stores the
 * new revision.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;

import java.util.List;

class RevisionCallback extends ThreadSafeCallback<Long> {

	final WallSession session;
	
	
	RevisionCallback(WallSession session) {
		this.session = session;
	}
	

	@Override
	public void handleFloat(float progress) { }
	
		
	@Override
	public void accept(Long revision) {		
		session.revision = revision;
		
		List listeners;
		synchronized(session.lock) {
			listeners = session.pendingListeners;
			// Clearing pendingListeners lets the next addListener or refresh start a fresh check,
			// and listeners run after the lock is released.
			session.pendingListeners = null;
			
			session.lastSync = Clock.now();
			session.failed = false;
		}
		
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				final Completion listener = (Completion)listeners.get(i);
				listener.done();
			}
		}
	}
	
	
	@Override
	public void handleError(final LocalizedException error) {
		List listeners;
		synchronized(session.lock) {
			listeners = session.pendingListeners;
			session.pendingListeners = null;
			
			session.lastSync = Clock.now();
			// With failed set, WallSession.refresh waits two extra minutes before it schedules the
			// next check.
			session.failed = true;
		}

		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				final Completion listener = (Completion)listeners.get(i);
				listener.fail(error);
			}
		}
	}


}
