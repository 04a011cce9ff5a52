package com.elvovex.lib.boot.render.task;

// passes a progress update on to the render thread
class TaskUpdateWork extends ScheduledWork {

  final ThreadSafeTask task;
  final float value;
  
  /**
   * Zero delay: runs on the first render tick.
   */
  TaskUpdateWork(ThreadSafeTask task, float value) {
    this.task = task;
    this.value = value;
  }
  
  @Override
  public void run() {
    task.onUpdate(value);
  }

}
