package com.elvovex.lib.boot.render.task;

// passes a progress update on to the render thread
class FloatUpdateWork extends ScheduledWork {

  final ThreadSafeCallback callback;
  final float value;
  
  /**
   * Zero delay: runs on the first render tick that sees it.
   */
  FloatUpdateWork(ThreadSafeCallback callback, float value) {
    this.callback = callback;
    this.value = value;
  }
  
  @Override
  public void run() {
    callback.onUpdate(value);
  }

}
