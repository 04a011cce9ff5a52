package com.elvovex.lib.boot.render.task;

/**
 * The base abstraction for asynchronous processing with a result.
 * 
 * Receives progress updates and either a success with a result or a failure.
 * If you just need a callback for completion, use the @see VoidCallback.
 */
public abstract class Callback implements ProgressListener {
  
  /**
   * Callback that ignores progress and results and logs errors.
   */
  public static final Callback NONE = new LoggingCallback();

  /**
   * This callback is called on progress updates that range from 0.0 (just started) to 1.0 (about to complete).
   * 
   * @param progress   progress from 0.0 to 1.0.
   */
  @Override
  public void update(float progress) {
    // override in sub-class if progress information interests you!
  }
  
  /**
   * Success.
   *
   * @param   cookie the result.
   */
  public abstract void succeed(Object cookie);
  
  /**
   * An error happened.
   * 
   * @param   e the exception encountered.
   */
  public abstract void fail(Exception e);

}
