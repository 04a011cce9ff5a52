package com.elvovex.lib.boot.render.task;

/**
 * Basic working abstraction with progress updates and completion.
 */
public abstract class Task implements ProgressListener {
  /**
   * Task that ignores progress and completion.
   */
  public static final Task EMPTY = new NoOpTask();

  /**
   * This callback is called on progress updates that range from 0.0 (just started) to 1.0 (about to
   * complete).
   * 
   * @param progress
   *          progress from 0.0 to 1.0.
   */
  @Override
  public void update(float progress) {
    // override in sub-class if progress information interests you!
  }
 
  /**
   * Task completion. Call this when finished.
   */
  public abstract void complete();
}
