package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 *  Handles the task. This should be in the render thread.
 */
class RunTask extends ScheduledWork {
  
  /**
   * Calls doRun on the render thread.
   */
  final ThreadSafeAction action;
  
  RunTask(ThreadSafeAction action) {
    this.action = action;
  }
  
  @Override
  public void run() {
    action.doRun();
  }
  
}
