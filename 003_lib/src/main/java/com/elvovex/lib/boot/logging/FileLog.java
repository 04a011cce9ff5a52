/*
 * Writes each finished log line to a stored file. A newline is added to every line and the file is
 * flushed each time. Write failures are reported to the system logger instead of being thrown to
 * the caller.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.io.WrappingOutput;

/**
 * A log which writes to a file decorated with a time stamp.
 * 
 */
public class FileLog extends PrefixedLog {

	private final EncodingOutput writer;

	public FileLog(StoredResource file) throws IoException {
		writer = new EncodingOutput(new WrappingOutput(file.getOutput()));
	}
	
	@Override
	protected synchronized void write(LogLevel level, String text) {
		try {
			// write line
			writer.putChars(text + "\n");
			writer.flush();
		} catch (Exception e) {
			BootController.systemInfo.getLogger().error(e, "Error writing to log file.");
		}
	}

}
