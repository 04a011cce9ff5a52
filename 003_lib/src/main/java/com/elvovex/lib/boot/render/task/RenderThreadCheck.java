package com.elvovex.lib.boot.render.task;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;

/**
 * Utility class to ensure we are running some individual code from the render thread.
 */
public final class RenderThreadCheck {
  
  /**
   * Checks that we are currently running on the render thread. Logs an error
   * if we're not running in this thread right now. 
   */
  public static void check() {
    // Only logs a warning with a stack trace; the calling code still runs.
    if (!BootController.systemInfo.isRenderThread()) {
      Log.warn(new GeneralException("Outside Render-Thread!"), "RenderTest.check(): called OUTSIDE the render thread!");
    }
  }

}
