/*
 * Reduces the Logger2 surface to one abstract entry point: each debug, info, warn and error method
 * is final and calls log(level, message, cause) with level D, I, W or E. A subclass therefore only
 * implements that three-argument method.
 */
package com.elvovex.lib.boot.log;

public abstract class AbstractLogger implements Logger2 {

  /**
   * Passes a null cause, so every log implementation must accept null there.
   */
  public final void log(Level level, String message) {
    log(level, message, null);
  }

  @Override
  public final void debug(String message) {
    this.log(Level.D, message);
  }

  @Override
  public final void debug(String message, Throwable cause) {
    this.log(Level.D, message, cause);
  }

  @Override
  public final void info(String message) {
    this.log(Level.I, message);
  }

  @Override
  public final void info(String message, Throwable cause) {
    this.log(Level.I, message, cause);
  }

  @Override
  public final void warn(String message) {
    this.log(Level.W, message);
  }

  @Override
  public final void warn(String message, Throwable cause) {
    this.log(Level.W, message, cause);
  }

  @Override
  public final void error(String message) {
    this.log(Level.E, message);
  }

  @Override
  public final void error(String message, Throwable cause) {
    this.log(Level.E, message, cause);
  }

}
