/*
 * Completion that resets the session's revision to zero before telling the wrapped listener the
 * work is done. Failures reach the listener without touching the session, and progress is ignored.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;
import com.elvovex.lib.codec.LocalizedException;

class ReloadTask extends ThreadSafeCompletion {

	final WallSession session;
	final Completion listener;

	
	ReloadTask(WallSession session, Completion listener) {
		this.session = session;
		this.listener = listener;
	}
	

	@Override
	public void onProgress(float progress) { }

	
	@Override
	public void onDone() {
		// A zero revision stops WallSyncManager.update from treating the session as changed.
		session.revision = 0L;
		listener.done();
	}

	
	@Override
	public void onFail(LocalizedException error) {
		listener.fail(error);
	}


}
