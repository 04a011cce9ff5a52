package com.elvovex.lib.boot.refs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

/**
 * Resource handling helper methods missing in among the standard interfaces.
 */
public final class Resources {
	
	/**
	 * Closes the closeable instance, if different from null. Any exception is ignored during this process.
	 * In debug mode an exception is reported using Log.debug().
	 * @param closeable the closeable to close.
	 */
	static public void close(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
				// Clearing the local has no effect for the caller; it only drops this method's own
				// reference after a successful close.
				closeable = null;
			} catch (Exception e) {
				if (BootController.config.isDebug()) {
					// The failing instance is still referenced here, so its string form appears in
					// the debug message.
					Log.debug("Error closing \"" + closeable + "\".");
				}
			}
		}		
	}
	
}
