package com.elvovex.lib.boot.logging;

/**
 * Logger that does nothing.
 */
class NullLogger extends AbstractLogger {

  /**
   * Discards everything; record and the level methods all reach here through AbstractLogger.
   */
  @Override
  public void log(LogLevel level, Throwable exception, String s, Object param1, Object param2) {
    // NOP!
  }
  
}
