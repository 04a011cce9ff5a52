package com.elvovex.lib.boot.render.task;

/**
 * Like Callback but without a result; EMPTY only logs failures.
 */
public abstract class VoidCallback implements ProgressListener {
  
  /**
   * Callback that ignores progress and success and logs errors.
   */
  public static final VoidCallback EMPTY = new LoggingVoidCallback();

  /**
   * Progress update. By default this is not used.
   * 
   * @param progress   progress from 0.0 to 1.0.
   */
  @Override
  public void update(float progress) {
    // override in sub-class if progress information interests you!
  }
  
  /**
   * Success. If you need data, please use a @see Callback (rather than this void callback).
   */
  public abstract void succeed();

  /**
   * Failed to execute the task.
   * 
   * @param   e the exception encountered.
   */
  public abstract void fail(Exception e);
}
