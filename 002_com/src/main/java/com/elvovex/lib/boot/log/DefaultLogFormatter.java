package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.AppHost;
import com.elvovex.lib.store.time.format.TimeFormatter;

/**
 * Default implementation for a logging formatter (thread safe).
 */
public final class DefaultLogFormatter implements LogFormatter {

	@Override
	public String format(Level level, String message, Throwable t) {
		// add timestamp once the host is set up
		String time;
		// Before the host exists no time source is used, so the line starts with an empty time.
		if (AppHost.instance() != null) {			
			time = TimeFormatter.getInstance().formatUtc("UTC {yyyy}-{MM}-{dd} {hh}:{mm}:{ss}");  
		} else {			
			time = "";
		}
	  
	  // add stack trace
	  String stackTrace = StackTraces.format(t);
	  if (stackTrace == null) {
	  	stackTrace = "";
	  }
	  	
	  // mark up the message
	  message = time + " (" + level.label() + ") " + message + stackTrace;

	  // return the formatted message
	  return message;
	}

}
