package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.control.BootController;

/**
 * ThreadSafeAction allows to run the same action in different threads locations.
 * The action will automatically be called in the render/GUI thread
 * when called in a different thread. Subclasses need to implement doRun().
 */
public abstract class ThreadSafeAction implements Action {

  public ThreadSafeAction() {
  }
  
  /**
   * Runs doRun immediately on the render thread, otherwise queues it via runOnRenderThread.
   */
  @Override
  public final void run() {
    // run in render-thread...
    if (BootController.systemInfo.isRenderThread()) {
      this.doRun();
    } else {
      BootController.systemInfo.runOnRenderThread(new RunTask(this));
    }
  }
  
  public abstract void doRun();

}
