package com.elvovex.lib.boot.plaf.impl.daemon;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskBase;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskSettings;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopHook;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopSystemInfo;
import com.elvovex.lib.boot.plaf.impl.stream.Listenable;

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
    public long getThrottleDelay() {
        // windowless desk - full preformance (even if daemon is running)
        return 0;
    }

    @Override
    public boolean isEnabled() {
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
    protected Listenable createRuntime() {
        // Audio is not available in a daemon; any call fails with an exception.
        throw new RuntimeBootException("Not supported (we are the Daemon!).");
    }

    @Override
    public void refresh() {
        // windowless platform - no window
    }

    /**
     * Callers must handle null because no window exists.
     */
    @Override
    public Display getDisplay() {
        // windowless platform - no window
        return null;
    }

    @Override
    public void setName(String title) {
        throw new RuntimeBootException("Not supported for daemons (a.k.a. windowless!).");
    }

    public boolean isWindowed() {
        // windowless platform - not a window
        return false;
    }

    @Override
    public void setMargins(Bitmap titleIcon, Bitmap titleIconDark, Bitmap launcherIcon, Bitmap bootLogo) {
        throw new RuntimeBootException("Not supported for daemons (a.k.a. windowless!).");
    }

    // no frames are rendered without a window

    @Override
    public long getRenderedFrames() {
        return 0;
    }

    @Override
    public double getScale() {
        // no render time without a window
        return 0;
    }

    /**
     * Workers run at once in schedule(), so every thread counts as the render thread.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void cancel(Worker worker) {
        // windowless platform - nothing is queued, schedule() runs at once
    }

    @Override
    public KeyboardApi getKeyboard() {
        return getWindow();
    }

    // images: no atlas is created without OpenGL

    @Override
    public void clearImages() {
        while (getCount() > 0) {
            removeAtlas(getImageAt(getCount() - 1));
        }
    }

    @Override
    public Atlas getAtlas() {
        return getDefaultImage();
    }

    /** A picture of the bitmap, loaded into the atlas when one is given. */
    @Override
    public Tile createTile(Bitmap image, ScaleMode scaleMode, Atlas atlas, boolean smooth) {
        Picture2 tile = Picture2.fromImage(image);
        if (tile != null && atlas != null) {
            tile.handle(atlas);
        }
        return tile;
    }

    /** A picture of the encoded image, loaded into the atlas when one is given. */
    @Override
    public Tile createTile(byte[] data, ScaleMode scaleMode, Atlas atlas, boolean smooth) {
        Picture2 tile = Picture2.fromBytes(data);
        if (tile != null && atlas != null) {
            tile.handle(atlas);
        }
        return tile;
    }

    // audio: no output device to switch, only the selection is kept

    @Override
    public void setAudioOutput(com.elvovex.lib.boot.audio.Handle device) {
        setDefaultPlugin(device);
    }

    @Override
    public void setStyle(com.elvovex.lib.boot.audio.Handle device) {
        setAudioOutput(device);
    }

    // cache directory

    /** The cache directory set last (null until set). */
    private String cacheDirectory;

    @Override
    public void setCacheDirectory(String newDir) {
        this.cacheDirectory = newDir;
    }

    @Override
    public String getCacheDirectory() {
        return cacheDirectory;
    }

    @Override
    public Locale getLocaleInfo() {
        return DesktopSystemInfo.getLocaleLabels();
    }

    // desktop hook (as the desktop application)

    @Override
    public boolean isMobile() {
        return DesktopHook.getInstance().isEnabled();
    }

    @Override
    public boolean isOnline() {
        return DesktopHook.getInstance().isAvailable();
    }

    @Override
    public void addOption(VoidCallback callback) {
        // enables the desktop hook, then reports at once
        DesktopHook.getInstance().setEnabled(true);
        callback.succeed();
    }

    @Override
    public void removeOption(VoidCallback callback) {
        // disables the desktop hook, then reports at once
        DesktopHook.getInstance().setEnabled(false);
        callback.succeed();
    }
}
