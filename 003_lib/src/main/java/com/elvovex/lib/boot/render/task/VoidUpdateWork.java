package com.elvovex.lib.boot.render.task;

// passes a progress update on to the render thread
class VoidUpdateWork extends ScheduledWork {

  final ThreadSafeVoidCallback callback;
  final float value;
  
  /**
   * Zero delay: runs on the first render tick that sees it.
   */
  VoidUpdateWork(ThreadSafeVoidCallback callback, float value) {
    this.callback = callback;
    this.value = value;
  }
  
  @Override
  public void run() {
    callback.onUpdate(value);
  }

}
