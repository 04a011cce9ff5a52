package com.elvovex.lib.boot.render.task;

/**
 * Life-cycle scope for processing.
 */
public interface TaskScope {

  /**
   * Adds the callback to the task scope.
   * 
   * @param callback
   */
  public void add(Callback callback);
  
  /**
   * Returns if the scope has been cancelled.
   */
  public boolean isCancelled();
}
