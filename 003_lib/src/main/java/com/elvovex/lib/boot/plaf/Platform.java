package com.elvovex.lib.boot.plaf;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.core.bitmap.tile.ScaledImage;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.core.bitmap.tile.TileSource;
import com.elvovex.lib.boot.core.bitmap.tile.quality.ImageQuality;
import com.elvovex.lib.boot.card.Cashier;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Environment;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.core.identity.logging.Logger;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Checkable;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.core.net.connect.Proxy;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.input.LocalizedString;
import com.elvovex.lib.boot.a.c.b.Labeled;
import com.elvovex.lib.boot.core.ui.text.AppendTarget;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.core.ui.text.TextEditable;
import com.elvovex.lib.util.text.locale.LocaleInfo;

/**
 * Platform contract the rest of the library talks to; each target supplies one implementation
 * covering logging, files, images, styles, network and stores.
 */
public interface Platform {

    /**
     * Call once before using the other members.
     */
    public void initialize();
    public String getName();

    public Logger getLogger();
    public Identicator getCache();
    public BuildConfig getLoader();
    public Node getFileManager();
    public Environment getHost();

    public double getScale();
    public long getTotalMemory();
    public long getFreeMemory();
    public long getMaxMemory();
    public int getWidth();
    public int getHeight();
    public void submit(Worker task);
    /**
     * Same as submit but lets the caller choose the scheduling priority of the worker.
     */
    public void submitWith(Worker task, Priority priority);

    public long getDuration();
    public boolean isReady();
    public void cancel(Worker task);
    public void refresh();
    public void sleep(long millis);
    public void setName(String newLabel);
    public boolean isRunning();
    /**
     * Takes four bitmaps, one per margin; argument order follows the implementation's convention.
     */
    public void setMargins(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4);
    public boolean isPaused();
    public void setRoot(String root);

    public void addListener(Checkable c);
    public void removeListener(Checkable c);

    public boolean isVisible();
    public void close();
    public String getDescription();

    public Display getDisplay();
    public ImageQuality getQuality();
    /**
     * Index runs from zero to getQualityCount() minus one.
     */
    public ImageQuality getQualityAt(int index);
    public int getQualityCount();
    public ImageQuality getDefaultQuality();
    public void clearImages();

    public Bitmap createBitmap(byte[] data);
    /**
     * Asynchronous variant: the bitmap is delivered through the callback instead of being
     * returned.
     */
    public void loadBitmap(Callback callback, Handle handle);
    /**
     * Blocking variant of the callback overload above.
     */
    public Bitmap loadBitmap(Handle handle);
    /**
     * The byte array and bitmap overloads share scale mode, quality and the ratio flag, so both
     * produce comparable tiles.
     */
    public Tile createTile(byte[] data, ScaleMode scaleMode, ImageQuality quality, boolean ratioChanged);
    public Tile createTile(Bitmap bitmap, ScaleMode scaleMode, ImageQuality quality, boolean ratioChanged);
    /**
     * Loads the tile asynchronously and hands it to the callback.
     */
    public void loadTile(Callback callback, Handle handle, ScaleMode scaleMode, ImageQuality quality, boolean ratioChanged);
    public TileSource createCanvas(int w, int h, ScaleMode scaleMode);
    public ScaledImage createView(Bitmap bitmap, ScaleMode scaleMode, boolean ratioChanged);
    public Atlas getAtlas();

    public void loadStyle(Callback callback, Handle handle, Labeled style);
    /**
     * Unlike loadStyle, keeps what was loaded before and adds to it.
     */
    public void appendStyle(Callback callback, Handle handle, Labeled style);
    public String getFontName();
    public TextEditable getPanel();
    public AppendTarget getWindow();
    public KeyboardApi getKeyboard();
    public void setStyle(Labeled style);
    public Labeled getStyle();
    public Labeled findStyle(String selectorText);
    public Labeled[] getStyles();

    /**
     * Check this before getSupport, which describes a feature only when it is supported.
     */
    public boolean supports(LocalizedString feature);
    public Tool getSupport(LocalizedString feature);

    public String getVersion();
    public void install();
    public void uninstall();
    public void reset();
    public void setInputHandler(Proxy control);

    public HttpRequest createRequest(String url);
    public void openLink(String url);
    public void setCacheDirectory(String newDir);
    public String getCacheDirectory();

    /**
     * Asks for storage access; the callback runs when the request is answered, and canAccess and
     * canWrite reflect the outcome.
     */
    public void setPermissions(StorageType storageType, VoidCallback callback);
    public boolean canAccess(StorageType type);
    public boolean canWrite(StorageType type);

    public void setFiles(StoredResource[] files);
    public void addWatcher(ResourceListener listener);
    public void removeWatcher(ResourceListener listener);
    public StoredResource getFileByName(String name);
    /**
     * Returns the resource for the tag, creating it when it does not yet exist.
     */
    public StoredResource getFileOrCreate(String tag, boolean selector2);
    public StoredResource getDirectory(String name);
    public StoredResource getLink(String value);
    public StoredResource getTempFile(String tag2);
    public StoredResource getChildFile(StorageType storageType, String location2);
    public StoredResource getFile(String key);
    /**
     * Size and modification time refer to a whole storage type rather than to one file.
     */
    public long getSize(StorageType storageType);
    public long getModified(StorageType storageType);

    public String getLanguage();
    public LocaleInfo getLocaleInfo();

    public Cashier[] getFonts();
    public StoreService getConfig();
    public StoreServiceBase[] getColors();
    public StoreServiceBase[] getStoreServices();

    public boolean isOnline();
    public boolean isMobile();

    public void setOptions(VoidCallback callback);
    public void addOption(VoidCallback action);
    public void removeOption(VoidCallback action);

    /**
     * Passes the two strings and two integers straight through; their meaning is set by the
     * implementation.
     */
    public void showMessage(String name, String alpn, int i, int j);

    /**
     * Last call in the lifecycle, after which the platform should not be used.
     */
    public void shutdown();
}
