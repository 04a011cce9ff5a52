/*
 * Declares everything the shared code asks of the host platform: logging and identity objects,
 * memory and clock readings, worker threads, bitmaps and tiles, audio, keyboard and touch input,
 * storage access, store services, web requests and messages. It is a pure interface with no
 * default methods, so each implementation supplies every member and decides any shared state, and
 * the interface itself enforces no order of calls, initialize included. Several members come in
 * pairs that differ only in how the result arrives, through a Callback or as a direct return
 * value, or in their argument type, as with the two addListener overloads.
 */
package com.elvovex.lib.boot.plaf;

import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.tile.ScalableTileSource;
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
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Checkable;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.input.LocalizedString;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.locale.Locale;

public interface Platform {

    public void initialize();
    /**
     * A multi-line report of the control configuration (backend, processor, paths, identity).
     */
    public String getParent();

    /**
     * These getters hand out the host's logging and identity objects; the interface says nothing
     * about whether each call returns the same instance.
     */
    public Logger2 getLogger();
    public Identicator getCache();
    public BuildConfig getLoader();
    public Node getFileManager();
    public Environment getHost();

    /**
     * A scale factor and three memory figures, total, free and maximum, each supplied by the
     * implementation.
     */
    public double getScale();
    public long getTotalMemory();
    public long getFreeMemory();
    public long getMaxMemory();
    /**
     * Time since start in seconds, and the current time and the time since start in milliseconds
     * and microseconds.
     */
    public double getUptimeSeconds();
    public long getCurrentTimeMillis();
    public long getUptimeMillis();
    public long getUptimeMicros();
    /**
     * The number of frames rendered so far.
     */
    public long getRenderedFrames();
    /**
     * The number of busy worker threads and the number of worker threads.
     */
    public int getBusyWorkerCount();
    public int getWorkerThreadCount();
    /**
     * submit queues a worker without a priority argument, submitWith adds a Priority, and cancel
     * takes back a worker handed to either; schedule instead targets the render thread.
     */
    public void submit(Worker task);
    public void submitWith(Worker task, Priority priority);
    /**
     * Runs the worker on the render thread.
     */
    public void schedule(Worker worker);

    public long getDuration();
    public boolean isReady();
    public void cancel(Worker task);
    public void refresh();
    public void sleep(long millis);
    public void setName(String newLabel);
    public boolean isRunning();
    public void setMargins(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4);
    public boolean isPaused();
    public void setRoot(String root);

    /**
     * The Checkable entries registered here are what isActive inspects; removeListener with the
     * same object takes one out again.
     */
    public void addListener(Checkable c);
    public void removeListener(Checkable c);
    /**
     * True when every check added with addListener is ready.
     */
    public boolean isActive();
    /**
     * These have the same method names as the Checkable pair but take a VoidCallback, so Java
     * picks the overload from the argument's static type.
     */
    public void addListener(VoidCallback listener);
    public void removeListener(VoidCallback listener);

    public boolean isVisible();
    public boolean isEnabled();
    public void close();
    public void exit();
    public String getDescription();

    public Display getDisplay();
    public Atlas getImage();
    /**
     * Index runs from zero to getCount() minus one.
     */
    public Atlas getImageAt(int index);
    public int getCount();
    public Atlas getDefaultImage();
    public void clearImages();

    /**
     * createBitmap and decode both take a byte array; decode reads encoded image file bytes, while
     * the layout createBitmap expects is left to the implementation.
     */
    public Bitmap createBitmap(byte[] data);
    /**
     * Decodes image file bytes into a bitmap.
     */
    public Bitmap decode(byte[] encoded);
    /**
     * There are three ways to load a bitmap from a handle: two hand the result to a Callback, and
     * the third returns it directly, so the caller waits for it.
     */
    public void loadBitmap(Callback callback, Handle handle);
    public void loadBitmapAsync(Callback callback, Handle handle);
    public Bitmap loadBitmap(Handle handle);
    /**
     * These overloads build a Tile from raw bytes or from an already decoded Bitmap, with the same
     * scale mode, atlas and flag arguments.
     */
    public Tile createTile(byte[] data, ScaleMode scaleMode, Atlas quality, boolean ratioChanged);
    public Tile createTile(Bitmap bitmap, ScaleMode scaleMode, Atlas quality, boolean ratioChanged);
    /**
     * Makes the bitmap (or the decoded image file bytes) into a drawable image, placed in the atlas
     * if one is given.
     */
    public ScaleSettings createTexture(Bitmap image, ScaleMode scaleMode, Atlas atlas, boolean smooth);
    public ScaleSettings decodeTexture(byte[] image, ScaleMode scaleMode, Atlas atlas, boolean smooth);
    /**
     * These are Callback-based counterparts of createTile and createTexture that start from a
     * handle instead of from bytes or a bitmap.
     */
    public void loadTile(Callback callback, Handle handle, ScaleMode scaleMode, Atlas quality, boolean ratioChanged);
    public void loadImageAsync(Callback callback, Handle handle, ScaleMode scaleMode, Atlas atlas, boolean smooth);
    /**
     * In these source and marker factories, the two sources are sized by width and height, and the
     * two markers wrap an existing bitmap.
     */
    public ScalableTileSource createCanvas(int w, int h, ScaleMode scaleMode);
    public ScalableTileSource createBlankSource(int width, int height, ScaleMode scaleMode);
    public ScaleMarker createView(Bitmap bitmap, ScaleMode scaleMode, boolean ratioChanged);
    public ScaleMarker createMarker(Bitmap bitmap, ScaleMode scaleMode, boolean smooth);
    public Atlas getAtlas();

    /**
     * These audio-related loaders all report through a Callback and take two kinds of handle: the
     * file Handle to read and an audio Handle, written with its full package name because both
     * types are called Handle.
     */
    public void loadStyle(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle style);
    public void appendStyle(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle style);
    /**
     * Loads a sound (loadSoundAsync) or a music (loadMusicAsync) for the given audio output.
     */
    public void loadSoundAsync(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle device);
    public void loadMusicAsync(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle device);
    public AudioController getFontData();
    /**
     * Volume of the foreground audio (sound effects and short tunes); applied to the audio wrapped
     * with it on top of the master volume.
     */
    public AudioController getVolumeForeground();
    /**
     * Volume of the background audio (music).
     */
    public AudioController getVolumeBackground();
    public String getFontName();
    public HybridKeyboard getPanel();
    public KeyboardApi getWindow();
    public KeyboardApi getKeyboard();
    public TouchSource getMenu();
    /**
     * These are setters and lookups for audio handles; findStyle searches by a selector text and
     * getStyles returns an array of them.
     */
    public void setStyle(com.elvovex.lib.boot.audio.Handle style);
    public void setDefaultPlugin(com.elvovex.lib.boot.audio.Handle player);
    public void setAudioOutput(com.elvovex.lib.boot.audio.Handle device);
    public com.elvovex.lib.boot.audio.Handle getStyle();
    public com.elvovex.lib.boot.audio.Handle findStyle(String selectorText);
    public com.elvovex.lib.boot.audio.Handle[] getStyles();

    /**
     * supports answers yes or no for a feature, and getSupport returns the Tool for it.
     */
    public boolean supports(LocalizedString feature);
    public Tool getSupport(LocalizedString feature);

    public String getVersion();
    public String getTheme();
    public void install();
    public void uninstall();
    public void reset();
    public void setInputHandler(Proxy2 control);

    /**
     * Web requests are built through createRequest, which returns an HttpRequest such as
     * UrlResource; openLink and openEmail hand a URL to the host.
     */
    public HttpRequest createRequest(String url);
    public void openLink(String url);
    public void openEmail(String mailto);
    public void setCacheDirectory(String newDir);
    public String getCacheDirectory();

    /**
     * The permission members are keyed by StorageType; setPermissions and requestAccess report
     * through a VoidCallback, while canAccess and canWrite answer at once.
     */
    public void setPermissions(StorageType storageType, VoidCallback callback);
    public boolean canAccess(StorageType type);
    public boolean canWrite(StorageType type);
    public void requestAccess(StorageType storageType, VoidCallback callback);

    /**
     * These are StoredResource lookups. getFile has two overloads, one taking just a key and one
     * taking a StorageType plus a file name, and the size, date and space figures are likewise
     * asked per StorageType.
     */
    public void setFiles(StoredResource[] files);
    public void addWatcher(ResourceListener listener);
    public void removeWatcher(ResourceListener listener);
    public StoredResource getFileByName(String name);
    public StoredResource getFileOrCreate(String tag, boolean selector2);
    public StoredResource getDirectory(String name);
    public StoredResource getLink(String value);
    public StoredResource getTempFile(String tag2);
    public StoredResource getChildFile(StorageType storageType, String location2);
    public StoredResource getFile(String key);
    public long getSize(StorageType storageType);
    public long getModified(StorageType storageType);
    public long getTotalSpace(StorageType storageType);
    public long getFreeSpace(StorageType storageType);
    public StoredResource getFile(StorageType storageType, String fileName);

    public String getLanguage();
    public Locale getLocaleInfo();

    public Cashier[] getFonts();
    public StoreService getConfig();
    public StoreServiceBase[] getColors();
    public StoreServiceBase[] getStoreServices();
    public StoreServiceBase[] getAllGateways();

    public boolean isOnline();
    public boolean isMobile();

    public void setOptions(VoidCallback callback);
    public void addOption(VoidCallback action);
    public void removeOption(VoidCallback action);

    /**
     * showMessage takes two strings and two ints whose meaning the implementation defines;
     * shutdown is its counterpart, as documented below.
     */
    public void showMessage(String name, String alpn, int i, int j);

    /**
     * Hides the message shown with showMessage (the counterpart of showMessage).
     */
    public void shutdown();
}
