package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.app.graphics.Window;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskBase;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskSettings;
import com.elvovex.lib.boot.plaf.impl.resource.ListenerHolder;

/** CREATES A CLIENT PLATFORM WITHOUT A MAIN WINDOW, I.E. FOR DAEMONS.
 * 
 */
public final class WindowlessDaemon extends CommonDeskBase {

    /** READY TO BOOT A PLATFORM-SPECIFIC APPLICATION PROCESS. */
    public static void launch(CommonDeskSettings config) {
        // The constructor sets up the platform, so the instance itself need not be kept.
        new WindowlessDaemon(config);
    }

    /** PRIVATE CONSTRUCTOR, INSTANCES ARE CREATED VIA launch(...). */
    private WindowlessDaemon(CommonDeskSettings config) {
        // Passes the boolean flags to CommonDeskBase; their meaning is defined there.
        super(config, false, true);
    }    

    /**
     * Zero means no throttling between updates.
     */
    @Override
    public long getThrottleDelay() {
        // windowless desk - full preformance (even if daemon is running)
        return 0;
    }

    @Override
    public boolean isHighPerformance() {
        // windowless desk - full performance (even if daemon is running)
        return true;
    }

    /**
     * Runs the worker at once on the calling thread instead of queueing it.
     */
    @Override
    public void schedule(Worker worker) {
        // windowless platform - just execute it now!
        worker.execute(0L);
    }

    @Override
    protected String getAssetPrefix() {
        return "user";
    }

    @Override
    protected ListenerHolder createRuntime() {
        // Audio is not available in a daemon; any call fails with an exception.
        throw new RuntimeBootException("Not supported (we are the Daemon!).");
    }

    @Override
    public void refreshWindow() {
        // windowless platform - no window
    }

    /**
     * Callers must handle null because no window exists.
     */
    @Override
    public Window getWindow() {
        // windowless platform - no window
        return null;
    }

    @Override
    public void openBrowser(String url) {
        throw new RuntimeBootException("Not supported for daemons (a.k.a. windowless!).");
    }

    @Override
    public boolean isWindowed() {
        // windowless platform - not a window
        return false;
    }

    @Override
    public void setIcons(Bitmap titleIcon, Bitmap titleIconDark, Bitmap launcherIcon, Bitmap bootLogo) {
        throw new RuntimeBootException("Not supported for daemons (a.k.a. windowless!).");
    }
}
