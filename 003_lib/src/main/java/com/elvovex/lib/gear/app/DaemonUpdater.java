/*
 * Background job scheduled by BootLoader that installs the daemon and then launches it, passing
 * empty callbacks so neither result is reported back, and logs when both calls have returned.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class DaemonUpdater extends ScheduledWork {

	final BootLoader parent;
	
	DaemonUpdater(BootLoader parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		BootController.displayFacade.installDaemon(VoidCallback.EMPTY);
		BootController.displayFacade.launchDaemon(VoidCallback.EMPTY);
		Log.debug("Daemon updated to latest version.");
	}

}
