package com.elvovex.lib.boot.schedule;

/**
 *  Handles the task. This should be in the render thread.
 */
class RunTask extends DelayedTask {
  
  /**
   * Calls doRun on the render thread.
   */
  final ThreadSafeAction action;
  
  RunTask(ThreadSafeAction action) {
    this.action = action;
  }
  
  @Override
  public void execute() {
    action.doRun();
  }
  
}
