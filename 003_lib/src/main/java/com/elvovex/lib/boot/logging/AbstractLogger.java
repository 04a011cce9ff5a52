/*
 * Every Logger2 convenience method funnels into the abstract five-argument log(level, exception,
 * message, param1, param2) that subclasses supply. The level names map to LogLevel values: trace
 * is T, failure is T_ERR, debug is D, info is I, warn is W and error is E. Overloads without an
 * exception pass null, and any missing parameters are filled with null, so a subclass only ever
 * sees one call shape.
 */
package com.elvovex.lib.boot.logging;

/**
 * Base class for loggers.
 */
public abstract class AbstractLogger implements Logger2 {

  protected AbstractLogger() {
  }

  /**
   * Logs the message at the expected level.
   */
  public final void log(LogLevel level, String message) {
    // A message without parameters goes through record, which reaches the five-argument log with
    // both parameters null.
    record(level, (Throwable) null, message);
  }

  /**
   * Logs the message at the expected level.
   */
  public final void log(LogLevel level, String message, Object object) {
    // The cast picks the exception overload, because a bare null would also match log(level,
    // message, object1, object2).
    log(level, (Throwable) null, message, object);
  }

  /**
   * Logs the message at the expected level.
   */
  public final void log(LogLevel level, String message, Object object1, Object object2) {
    log(level, (Throwable) null, message, object1, object2);
  }
  
  @Override
  public final void record(LogLevel level, Throwable exception, String message) {
    // Because this is final, every call that has an exception but no parameters ends in the
    // subclass's five-argument log.
    log(level, exception, message, null, null);
  }

  /**
   * Logs the message at the expected level.
   */
  public final void log(LogLevel level, Throwable exception, String message, Object object) {
    log(level, exception, message, object, null);
  }

  @Override
  public final void trace(String message) {
    log(LogLevel.T, message);
  }

  @Override
  public final void trace(String message, Object object) {
    log(LogLevel.T, message, object);
  }

  @Override
  public final void trace(Throwable exception, String message) {
    record(LogLevel.T, exception, message);
  }

  @Override
  public final void failure(String message) {
    // T_ERR sits between T and D, and LogLevel.isError counts it as an error while plain T is not.
    log(LogLevel.T_ERR, message);
  }

  @Override
  public final void failure(String message, Object object) {
    log(LogLevel.T_ERR, message, object);
  }

  @Override
  public final void failure(Throwable exception, String message) {
    record(LogLevel.T_ERR, exception, message);
  }

  @Override
  public final void debug(String message) {
    log(LogLevel.D, message);
  }

  @Override
  public final void debug(String message, Object object) {
    log(LogLevel.D, message, object);
  }

  @Override
  public final void debug(String message, Object object1, Object object2) {
    log(LogLevel.D, message, object1, object2);
  }

  @Override
  public final void debug(Throwable exception, String message) {
    record(LogLevel.D, exception, message);
  }

  @Override
  public final void info(String message) {
    log(LogLevel.I, message);
  }

  @Override
  public final void info(Throwable exception, String message) {
    record(LogLevel.I, exception, message);
  }

  @Override
  public final void warn(String message) {
    log(LogLevel.W, message);
  }

  @Override
  public final void warn(String message, Object object) {
    log(LogLevel.W, message, object);
  }

  @Override
  public final void warn(Throwable exception, String message) {
    record(LogLevel.W, exception, message);
  }

  @Override
  public final void warn(Throwable exception, String message, Object object) {
    // This calls log directly rather than record, so the extra parameter is kept.
    log(LogLevel.W, exception, message, object);
  }

  @Override
  public final void error(String message) {
    log(LogLevel.E, message);
  }

  @Override
  public final void error(String message, Object object) {
    log(LogLevel.E, message, object);
  }

  @Override
  public final void error(Throwable exception, String message) {
    record(LogLevel.E, exception, message);
  }

  @Override
  public final void error(Throwable exception, String message, Object object1, Object object2) {
    log(LogLevel.E, exception, message, object1, object2);
  }

}
