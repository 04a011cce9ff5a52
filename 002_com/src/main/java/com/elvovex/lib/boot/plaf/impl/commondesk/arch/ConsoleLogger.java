/*
 * Prints each formatted log line to the console. When useStderr is set, levels ordered at or after
 * W go to stderr and the rest to stdout, and synchronized write keeps concurrent lines apart.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.log.FormattedLogger;
import com.elvovex.lib.boot.log.Level;

public final class ConsoleLogger extends FormattedLogger {
  
  private boolean useStderr;
  
  public ConsoleLogger() {
    this(true);
  }
  
  public ConsoleLogger(boolean useStderr) {
    this.useStderr = useStderr;
  }
  
  @Override
  public synchronized void write(Level level, String message) {
    if (useStderr && level.ordinal() >= Level.W.ordinal()) {
      System.err.print(message + "\n");
    } else {
      System.out.print(message + "\n");
    }
  }

}
