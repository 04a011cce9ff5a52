/*
 * Stores an online count on the main thread and schedules the next check under onlineLock: 30
 * seconds after a success, 90 after a failure.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.base.platform.AppContext;

class OnlineCountCallback extends MainThreadCallback {
	Session owner;

	public void onOnlineCount(Long count) {
		if (!this.owner.isConnected()) {
			// When the session is not connected the count is raised by one, so a reported 4 is
			// stored as 5.
			count++;
		}
		
		// update
		synchronized (this.owner.onlineLock) {
			this.owner.onlineCount = count;
			this.owner.onlineNextCheck = AppContext.now() + (1000 * 30);
		}
	}
	
	@Override
	public void doError(Exception e) {
		Log.debug("Error obtaining ONLINE count via chat.", e);
		synchronized (this.owner.onlineLock) {
			// On error only the next check time moves; the last stored count stays.
			this.owner.onlineNextCheck = AppContext.now() + (1000 * 90);
		}
	}

	@Override
	public void doResult(Object result) {
		this.onOnlineCount((Long)result);
	}
	
	OnlineCountCallback(Session owner) {
		this.owner = owner;
	}
	
}
