package com.elvovex.lib.boot.log;

import com.elvovex.lib.boot.hal.AppHost;
import com.elvovex.lib.boot.hal.file.FileHandle;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.binary.CharsetWriter;
import com.elvovex.lib.codec.binary.StreamSink;

/**
 * Appends all log output to a text file.
 */
public class FileLog extends FormattedLogger {

  private CharsetWriter writer;

  /**
   * The file is opened once here; failure to open is thrown to the caller.
   */
  public FileLog(FileHandle f) throws LocalizedException {
    // initiate writer
    this.writer = new CharsetWriter(new StreamSink(f.openOutput()));
  }
  
  @Override
  public synchronized void write(Level level, String message) {
  	// log that message in whatever format
  	try {
  		writer.writeChars(message + '\n');
  		// Flushing each entry keeps the file current even if the process stops abruptly.
  		writer.flush();
  	} catch (LocalizedException e) {
  		// Write errors go to the host logger, not back through Log, so the same failing file is
  		// not written to again.
  		AppHost.system().logger().error("Error writing to log file.", e);
  	}
  }

}
