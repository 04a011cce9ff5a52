package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Renderthread Guard logs if things seem to be called outside the
 * render-thread when they shouldn't.
 *
 */
public final class RenderThreadGuard {

  /**
   * Only logs, with an exception attached for the stack trace; execution continues.
   */
  public static void check() {
    // check if outside of render-thread
    if (!AppHost.get().isRenderThread()) {
      Log.info("RenderTest.check(): called OUTSIDE the render thread!", new LocalizedException("Outside Render-Thread!"));
    }
  }

}
