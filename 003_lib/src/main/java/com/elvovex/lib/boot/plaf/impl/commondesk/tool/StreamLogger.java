/*
 * Drains a process stream on its own thread until it ends. Each line is logged as a warning for
 * the error stream, or at debug level otherwise.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

class StreamLogger extends Thread {
	
	private final InputStream stream;
	/**
	 * RuntimeExec.runCommand passes true with getErrorStream and false with getInputStream.
	 */
	private final boolean logErrors;
	
	public StreamLogger(InputStream stream, boolean logErrors) {
		this.stream = stream;
		this.logErrors = logErrors;
	}

	@Override
	public void run() {
		try {
			InputStreamReader isr = new InputStreamReader(this.stream);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				// write (error or regular) stream to log:
				if (logErrors) {
					Log.warn("RuntimeExec.ERR > " + line);
				}
				else {
					Log.debug("RuntimeExec.OUT > " + line);
				}
			}					
		}
		catch (Exception e) {
			// A read failure ends the thread. Lines read earlier have already been logged.
			e.printStackTrace();
		}
	}

}
