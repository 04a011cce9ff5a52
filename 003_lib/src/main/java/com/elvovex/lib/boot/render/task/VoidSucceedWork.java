package com.elvovex.lib.boot.render.task;

// passes a success on to the render thread
class VoidSucceedWork extends ScheduledWork {

  final ThreadSafeVoidCallback callback;
  
  /**
   * Zero delay: success is passed on next tick.
   */
  VoidSucceedWork(ThreadSafeVoidCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void run() {
    callback.onSucceed();
  }

}
