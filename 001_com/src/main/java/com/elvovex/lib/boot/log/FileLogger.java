/*
 * Appends each message to a file as one line and flushes after every line. write is synchronized,
 * so lines from concurrent callers do not interleave, and a failed write is reported to the app
 * context logger instead of being thrown.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.core.file.FileHandle;
import com.elvovex.lib.common.util.io.OutputWriter;
import com.elvovex.lib.common.util.io.TextWriter;

/**
 * Logger implementation that adds every log message to a file.
 */
public class FileLogger extends FormattedLogger {

	private final TextWriter writer;

	public FileLogger(FileHandle file) throws IoException {
		super();
		writer = new TextWriter(new OutputWriter(file.getOutput()));
	}
	
	@Override
	public synchronized void write(LogLevel level, String message) {
		try {
		    writer.write(message + "\n");
		    writer.flush();
		} catch (Exception e) {
			BootSettings.AppContext.getLogger().error("Error writing to log file.", e);
		}
	}

}
