/*
 * Background thread that waits eight seconds, then installs the startup listener; any failure,
 * including interruption, is only logged as a warning.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.Install4JStartupListener;

final class FileDropInstaller extends Thread {

	@Override
	public void run() {
		try {
			Thread.sleep(1000L * 8);
			
			// install drop listener
			Install4JStartupListener.install();
		} catch (Exception e) {
			Log.warn("Error installing the file drop listener.", e);
		}
	}
	
}
