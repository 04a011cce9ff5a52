package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.common.locale.time.DateTime;

/**
 * Default formatter.
 */
public final class DefaultLogFormatter implements LogFormatter {

	@Override
	public String format(LogLevel level, String message, Throwable t) {
		String date = "";
		// The date is left out until the settings exist, since the time source may not be ready
		// earlier.
		if (BootSettings.getInstance() != null) {
			date = DateTime.now().formatDefault();
		}		
		String thr = ThrowableFormatter.format(t);  // formats the throwable, empty if there is no throwable
		return date + " (" + level.getChar() + ") " + message + (thr != null ? thr : "");
	}

}
