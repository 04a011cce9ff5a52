package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;

/**
 * A callback whose handlers are always invoked on the render thread. Calls made outside
 * the render thread are passed on to the render-loop.
 */
public abstract class ThreadSafeCallback extends Callback {

  /**
   * See @see Callback.update.
   */
  @Override
  public final void update(final float progress) {
    // Off the render thread, handlers run later in the render loop, so the caller returns before
    // they do and several calls keep their order only as the loop runs them.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onUpdate(progress);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new FloatUpdateWork(this, progress));
    }
  }

  /**
   * See @see Callback.succeed.
   */
  @Override
  public final void succeed(final Object result) {
    // Result is passed on as given; on the render thread onSucceed runs before this returns.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onSucceed(result);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new ObjectSucceedWork(this, result));
    }
  }

  /**
   * See @see Callback.fail.
   */
  @Override
  public final void fail(final Exception e) {
    // Off the render thread, the exception is held until the render loop runs onFail.
    if (BootController.systemInfo.isRenderThread()) {
      // call here
      onFail(e);
          
    } else {
      // call on the render-loop
      BootController.systemInfo.runOnRenderThread(new ExceptionFailWork(this, e));
    }
  }
  
  /**
   * See @see Callback.update but in rendering thread scope.
   */
  public void onUpdate(float progress) {
    // only used if it interests you
  }

  /**
   * See @see Callback.succeed but in rendering thread scope.
   */
  public abstract void onSucceed(Object result);

  /**
   * See @see Callback.fail but in rendering thread scope.
   */
  public abstract void onFail(Exception e);

}
