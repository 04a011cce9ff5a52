package com.elvovex.lib.boot.render.task;

/**
 * Progress listener receiving updates of a task that is in progress.
 * All progress values should be mapped to the scale of zero to one. So progress
 * of 0.0 is a task not started yet while progress of 1.0 is a completely done task.
 */
public interface ProgressListener {

  /**
   * Updates the progress. The progress should always be in range 0.0 to 1.0.
   * 
   * @param progress progress of 0.0 means not started while 1.0 means completely
   *                 finished. 0.01 means 1% of the task is finished.
   */
  public void update(float progress);
  
}
