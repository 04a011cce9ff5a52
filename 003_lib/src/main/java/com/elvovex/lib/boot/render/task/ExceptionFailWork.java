package com.elvovex.lib.boot.render.task;

// passes a failure on to the render thread
class ExceptionFailWork extends ScheduledWork {

  final ThreadSafeCallback callback;
  final Exception error;
  
  /**
   * Zero delay: failure reaches the callback on the next render tick.
   */
  ExceptionFailWork(ThreadSafeCallback callback, Exception error) {
    this.callback = callback;
    this.error = error;
  }
  
  @Override
  public void run() {
    callback.onFail(error);
  }

}
