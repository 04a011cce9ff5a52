/*
 * Reports completion as ScheduledWork: when run it only calls succeed on the render.task
 * VoidCallback, which is a different type from the io.base VoidCallback that FailTask uses.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class FinishTask extends ScheduledWork {

	
	// class members

	final SteamPlatform owner;
	final VoidCallback callback;

	
	// constructor
	
	FinishTask(SteamPlatform owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	
	// public methods
	
	@Override 
	public void run() {
		callback.succeed();
	}
}
