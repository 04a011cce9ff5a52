/*
 * Routes each callback notification to the render thread. A call already on it reaches the
 * matching handle method at once; a call from another thread is wrapped in a task and passed to
 * AppHost's invokeLater, which calls that same handler later. Subclasses implement only the three
 * handle methods.
 */
package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Any callback that simplifies to be implemented thread-safe and in case of a
 * non-render/UI-thread, handles it automatically.
 */
public abstract class ThreadSafeCallback implements Callback {

  @Override
  public final void accept(float percent) {
    if (AppHost.get().isRenderThread()) {
      handleFloat(percent);
    } else {
      // The task keeps this percent value, so the handler gets the value from this call.
      AppHost.get().invokeLater(new FloatCallTask(this, percent));
    }
  }

  @Override
  public final void accept(Object object) {
    if (AppHost.get().isRenderThread()) {
      handleObject(object);
    } else {
      AppHost.get().invokeLater(new ObjectCallTask(this, object));
    }
  }

  @Override
  public final void accept(LocalizedException exception) {
    if (AppHost.get().isRenderThread()) {
      handleError(exception);
    } else {
      AppHost.get().invokeLater(new ErrorCallTask(this, exception));
    }
  }

  public abstract void handleFloat(float percent);

  public abstract void handleObject(Object object);

  public abstract void handleError(LocalizedException exception);

}
