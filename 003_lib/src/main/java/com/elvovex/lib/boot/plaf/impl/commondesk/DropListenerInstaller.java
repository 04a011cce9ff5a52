/*
 * Waits eight seconds on its own thread, then installs the file drop listener, logging any
 * failure, so launch does not block on it.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.Install4JStartupListener;

// start the file drop listener...
class DropListenerInstaller extends Thread {

	@Override
	public void run() {
		try {
			sleep(8000);
			Install4JStartupListener.install();
		} catch (Exception e) {
			Log.error(e, "Error installing the file drop listener.");
		}
	}
	
}
