/*
 * Defines the logging contract: one general call taking a level and an optional cause, plus
 * per-level shortcuts; nullLogger is a shared instance that discards every entry.
 */
package com.elvovex.lib.boot.log;

/**
 * Logger instance.
 */
public interface Logger2 {

  public static final Logger2 nullLogger = new NullLogger();

  public void log(Level level, String message, Throwable cause);
  public void debug(String message);
  public void debug(String message, Throwable cause);
  public void info(String message);
  public void info(String message, Throwable cause);
  public void warn(String message);
  public void warn(String message, Throwable cause);
  public void error(String message);
  public void error(String message, Throwable cause);

}
