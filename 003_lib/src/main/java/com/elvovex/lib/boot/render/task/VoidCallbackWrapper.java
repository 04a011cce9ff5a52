package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.logging.Log;

/**
 * Wraps a Task as a VoidCallback.
 * 
 * Note: exceptions are logged and the task is completed anyway.
 */
public final class VoidCallbackWrapper extends VoidCallback {

  private final Task target;
  
  /**
   * Constructs a wrapper.
   * 
   * @param   target to be transformed as callback.
   */
  public VoidCallbackWrapper(Task target) {
    this.target = target;
  }

  @Override
  public void update(float progress) {
    target.update(progress);
  }

  @Override
  public void succeed() {
    target.complete();
  }
  
  /**
   * Failure is logged, then treated like success: the task completes either way.
   */
  @Override
  public void fail(Exception e) {
    Log.info(e, "Error Encountered.");
    target.complete();
  }

}
