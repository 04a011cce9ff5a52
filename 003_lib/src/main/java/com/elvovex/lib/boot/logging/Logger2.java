package com.elvovex.lib.boot.logging;

/**
 * Logger interface.
 */
public interface Logger2 {

  /**
   * Shared no-op instance for use before startup.
   */
  public static final Logger2 NULL_LOGGER = new NullLogger();

  /**
   * Entry point that does not format; other methods may route through here or through log.
   */
  public void record(LogLevel level, Throwable exception, String message);
  
  /** Logs at the given level with up to two params. */
  public void log(LogLevel level, Throwable exception, String message, Object param1, Object param2);

  /** Trace message. */
  public void trace(String s);

  /** Trace message, with a single param. */
  public void trace(String s, Object p0);

  /** Trace message with exception. */
  public void trace(Throwable exception, String s);
  
  /** Failure message. */
  public void failure(String s);

  /** Failure message, with a single param. */
  public void failure(String s, Object p0);

  /** Failure message with exception. */
  public void failure(Throwable exception, String s);
  
  /** Short status message/debug info. */
  public void debug(String s);

  /** Short status message/debug info, with a single param. */
  public void debug(String s, Object p0);

  /** Short status message/debug info, with two params. */
  public void debug(String s, Object p0, Object p1);

  /** Short status message/debug info with exception. */
  public void debug(Throwable exception, String s);
  
  /** Info message. */
  public void info(String s);

  /** Info message with exception. */
  public void info(Throwable exception, String s);
  
  /** Short warning. */
  public void warn(String s);

  /** Short warning, with a single param. */
  public void warn(String s, Object p0);
  
  /** Short warning with exception. */
  public void warn(Throwable exception, String s);
  
  /** Short warning with exception, with a single param. */
  public void warn(Throwable exception, String s, Object p0);
  
  /** Error. */
  public void error(String s);
  
  /** Error, with a single param. */
  public void error(String s, Object p0);
  
  /** Error with exception. */
  public void error(Throwable exception, String s);
  
  /** Error with exception, with two params. */
  public void error(Throwable exception, String s, Object p0, Object p1);
  
}
