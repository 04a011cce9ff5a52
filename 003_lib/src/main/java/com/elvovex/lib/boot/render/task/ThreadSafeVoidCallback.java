package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;

/**
 * A void callback whose handlers are always invoked on the render thread. Calls made outside
 * the render thread are passed on to the render-loop.
 */
public abstract class ThreadSafeVoidCallback extends VoidCallback {

  /**
   * See @see VoidCallback.update.
   */
  @Override
  public final void update(final float progress) {
    // Off the render thread, handlers run later in the render loop, so the caller returns first.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onUpdate(progress);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new VoidUpdateWork(this, progress));
    }
  }

  /**
   * See @see VoidCallback.succeed.
   */
  @Override
  public final void succeed() {
    // On the render thread onSucceed runs before this returns.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onSucceed();
        
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new VoidSucceedWork(this));
    }
  }

  /**
   * See @see VoidCallback.fail.
   */
  @Override
  public final void fail(final Exception e) {
    // Off the render thread, the exception is held until the render loop runs onFail.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onFail(e);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new VoidFailWork(this, e));
    }
  }
  
  /**
   * See @see VoidCallback.update but in rendering thread scope.
   */
  public void onUpdate(float progress) {
    // only used if it interests you
  }

  /**
   * See @see VoidCallback.succeed but in rendering thread scope.
   */
  public abstract void onSucceed();

  /**
   * See @see VoidCallback.fail but in rendering thread scope.
   */
  public abstract void onFail(Exception e);

}
