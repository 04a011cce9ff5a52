/*
 * Adapts a java.io.OutputStream to OutputChannel and wraps each exception in a LocalizedException.
 * When the verbose option is on and a name is given, it logs the start and end of writing, and
 * close failures. Only writeBytes declares that exception; writeByte, writeRange, flush and close
 * rethrow it unchecked through sneakyThrow.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.io.OutputChannel;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

import java.io.OutputStream;

public class LoggedOutput implements OutputChannel {

  private boolean collectGarbage;
  
  private String name;
  private String detail;
  private OutputStream stream;
  
  public LoggedOutput(boolean collectGarbage, OutputStream stream, String name, String detail) {
    this.collectGarbage = collectGarbage;
    this.name = name;
    this.detail = detail;
    if (AppHost.getInstance().getOptions().isVerbose() && name != null) {
      Log.debug("Writing ... " + name + (detail != null ? " (" + detail + ")" : ""));
    }
    this.stream = stream;
  }
  
  @Override
  public void writeByte(byte b) {
    try {
      // Masking maps a negative byte such as -1 to 255, the unsigned value of the same bits.
      stream.write(((int)b) & 0xFF);
    }
    catch (Exception ex) {
      throw sneakyThrow(new LocalizedException(ex, "ERR"));
    }
  }

  @Override
  public void writeBytes(byte[] bytes) throws LocalizedException {
    try {
      stream.write(bytes);
    }
    catch (Exception ex) {
      throw new LocalizedException(ex, "ERR");
    }
  }

  @Override
  public void writeRange(byte[] buffer, int offset, int length) {
    try {
      stream.write(buffer, offset, length);
    }
    catch (Exception ex) {
      throw sneakyThrow(new LocalizedException(ex, "ERR"));
    }
  }

  @Override
  public void flush() {
    try {
      stream.flush();
    }
    catch (Exception ex) {
      throw sneakyThrow(new LocalizedException(ex, "Error flushing output stream."));
    }
  }

  /**
   * The stream is set to null only after a successful close, so a second close does nothing. A
   * later write hits the null stream and comes back wrapped as "ERR".
   */
  @Override
  public void close() {
    // close if we're not yet
    if (stream != null) {
      try {
        // Flushing before closing lets a write failure surface from this call. If either step
        // throws, the stream stays set and the error is logged only in verbose mode.
        stream.flush();
        stream.close(); stream = null;
        if (this.collectGarbage) System.gc();
        if (AppHost.getInstance().getOptions().isVerbose() && name != null) {
          Log.debug("Writing/END " + name);
        }
      }
      catch (Exception ex) {
        if (AppHost.getInstance().getOptions().isVerbose() && name != null) {
          Log.error("Writing/ERR " + name + (detail != null ? " (" + detail + ")" : ""));
        }
        throw sneakyThrow(new LocalizedException(ex, "ERR"));
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
