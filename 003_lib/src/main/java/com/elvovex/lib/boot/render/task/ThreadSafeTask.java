package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;

/**
 * A task whose handlers are always invoked on the render thread. Calls made outside
 * the render thread are passed on to the render-loop.
 */
public abstract class ThreadSafeTask extends Task {

  /**
   * See @see Task.update.
   */
  @Override
  public final void update(final float progress) {
    // Off the render thread, handlers run later in the render loop, so the caller returns first.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onUpdate(progress);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new TaskUpdateWork(this, progress));
    }
  }

  /**
   * See @see Task.complete.
   */
  @Override
  public final void complete() {
    // On the render thread onComplete runs before this returns; elsewhere it is queued.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onComplete();
        
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new TaskCompleteWork(this));
    }
  }

  /**
   * See @see Task.update but in rendering thread scope.
   */
  public void onUpdate(float progress) {
    // only used if it interests you
  }

  /**
   * See @see Task.complete but in rendering thread scope.
   */
  public abstract void onComplete();

}
