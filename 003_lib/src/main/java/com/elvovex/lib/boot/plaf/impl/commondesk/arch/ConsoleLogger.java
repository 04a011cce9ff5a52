/*
 * Prints each log message on its own line, sending error levels to standard error and all others
 * to standard output.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.logging.LogLevel;
import com.elvovex.lib.boot.logging.PrefixedLog;

public final class ConsoleLogger extends PrefixedLog {

  @Override
  public synchronized void write(LogLevel type, String message) {
    if (type.isError()) {
      // write to error output
      System.err.print(message + "\n");

    } else {
      // write to standard output
      System.out.print(message + "\n");
    }
  }

}
