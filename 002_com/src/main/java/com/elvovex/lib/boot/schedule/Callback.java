package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.LoggingCallback;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Callback to support asynchronous method calling.
 */
public interface Callback {
  
  /** Simple no-op to log in case of errors. */
  public static final Callback NO_OP = new LoggingCallback();
  
  /**
   * Receives a progress notification. If this is an async call, the
   * notification is made inside a thread. When asked to make updates to the UI,
   * this should be thread-safe.
   * 
   * @param percent the work progress.
   */
  public void accept(float percent);

  /**
   * Receives an object that indicates the termination of the task. If this is
   * an async call, the notification is made inside a thread. When asked to make
   * updates to the UI, this should be thread-safe.
   * 
   * @param object the result or null.
   */
  public void accept(Object object);

  /**
   * Notifies of an exception. If this is an async call, the notification is
   * made inside a thread. When asked to make updates to the UI, this should be
   * thread-safe.
   * 
   * @param exception the exception.
   */
  public void accept(LocalizedException exception);
  
}
