/*
 * Reports a fixed failure later: when the DelayedAction runs, the stored message is wrapped in an
 * IoException and passed to the VoidCallback's onError.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.VoidCallback;

class FailTask extends DelayedAction {

	
	// class members

	final SteamPlatform owner;
	final VoidCallback callback;
	final String message;
	

	// constructor
	
	FailTask(SteamPlatform owner, VoidCallback callback, String message) {
		this.owner = owner;
		this.callback = callback;
		this.message = message;
	}
	
	
	// public methods
	
	@Override 
	public void run() {
		callback.onError(new IoException(message));
	}
}
