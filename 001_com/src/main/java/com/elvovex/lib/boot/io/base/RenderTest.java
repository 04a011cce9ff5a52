package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.log.Log;

/**
 * Tests if we are running in the render thread and logs calls made outside of it.
 */
public final class RenderTest {

    /**
     * Only logs when called off the render thread. The exception is there to capture a stack trace
     * and is never thrown.
     */
    public static void checkRenderThread() {
        if (!BootSettings.AppContext.isRenderThread()) {
            Log.info("RenderTest.check(): called OUTSIDE the render thread!",
                new RenderThreadException("Outside Render-Thread!"));
        }
    }

}
