package com.elvovex.lib.boot.render.task;

// passes a completion on to the render thread
class TaskCompleteWork extends ScheduledWork {

  final ThreadSafeTask task;
  
  /**
   * Zero delay: completion runs on the next tick.
   */
  TaskCompleteWork(ThreadSafeTask task) {
    this.task = task;
  }
  
  @Override
  public void run() {
    task.onComplete();
  }

}
