/*
 * Scheduled by BootLoadTask when the running version is older than the parsed latest version, on a
 * desktop with an update available and auto-update on; it re-registers the daemon services and
 * logs.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.boot.system.Boot;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;

class DaemonUpdateTask extends DelayedAction {
	
	final BootLoadTask parent;

	DaemonUpdateTask(final BootLoadTask parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// re-register to pick up the latest daemon
		Boot.services.unregister(VoidCallback.EMPTY);
		Boot.services.register(VoidCallback.EMPTY);
		
		Log.info("Daemon updated to latest version.");
	}
	
}
