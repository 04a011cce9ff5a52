package com.elvovex.lib.boot.render.task;

// passes a success on to the render thread
class ObjectSucceedWork extends ScheduledWork {

  final ThreadSafeCallback callback;
  final Object result;
  
  /**
   * Zero delay: success reaches the callback on the next render tick.
   */
  ObjectSucceedWork(ThreadSafeCallback callback, Object result) {
    this.callback = callback;
    this.result = result;
  }
  
  @Override
  public void run() {
    callback.onSucceed(result);
  }

}
