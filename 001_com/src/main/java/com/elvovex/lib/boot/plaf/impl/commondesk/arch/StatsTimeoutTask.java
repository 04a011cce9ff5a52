/*
 * Fails a pending stats request after a delay. It takes owner.statsCallback and clears it under
 * statsLock, so if another path has already taken the callback the timeout does nothing; otherwise
 * the callback receives an IoException.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.VoidCallback;

class StatsTimeoutTask extends DelayedAction {

	
	// class members

	final SteamPlatform owner;
	

	// constructor
	
	StatsTimeoutTask(SteamPlatform owner, long millis) {
		super(millis);
		this.owner = owner;
	}
	
	
	// public methods
	
	@Override 
	public void run() {
		// get...
		VoidCallback callback; 
		synchronized (owner.statsLock) {
			callback = owner.statsCallback;
			owner.statsCallback = null;
		}
		
		// notify callback of failure...
		if (callback != null) {
			Log.debug("Steam/onUserStatsReceived TIMEOUT (took too long, e.g when offline!)");
			callback.onError(new IoException("Steam: error receiving stats (timeout)!"));
		}
	}
}
