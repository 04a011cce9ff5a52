package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.DebugTools;
import com.elvovex.lib.boot.control.DeviceFeatures;
import com.elvovex.lib.boot.control.DisplayFacade;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.control.tool.Tool;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.http.client.HttpRequest;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.input.HybridKeyboard;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.LocalizedString;
import com.elvovex.lib.boot.input.TouchSource;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.plaf.impl.support.util.SecureRandomSource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Checkable;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.random.RandomSource;

/**
 * The six service facades of BootController (systemInfo, contentLoader, resourceCatalog,
 * debugTools, listenerFacade, displayFacade), each member handed to the running platform
 * (BootController.getPlaf()). install() fills the fields; a platform must be set before a member
 * is used.
 */
public final class PlatformFacades implements SystemFacade, ContentLoader, ResourceCatalog, DebugTools, ListenerFacade, DisplayFacade {

	/** Which facade this is, in BootController's order (0 systemInfo ... 5 displayFacade); only getInfo tells them apart. */
	private final int facade;

	private PlatformFacades(int facade) {
		this.facade = facade;
	}

	/** Points every facade of BootController at the running platform (once is enough). */
	public static void install() {
		BootController.systemInfo = new PlatformFacades(0);
		BootController.contentLoader = new PlatformFacades(1);
		BootController.resourceCatalog = new PlatformFacades(2);
		BootController.debugTools = new PlatformFacades(3);
		BootController.listenerFacade = new PlatformFacades(4);
		BootController.displayFacade = new PlatformFacades(5);
	}

	private static com.elvovex.lib.boot.plaf.Platform plaf() {
		return BootController.getPlaf();
	}

	private static boolean property(String name) {
		return System.getProperty(name) != null;
	}

	// SystemFacade

	@Override
	public PlatformCategory getPlatformCategory() {
		return getPlatform().getCategory();
	}

	@Override
	public Platform getPlatform() {
		// before a platform runs (launch set-up), the kind the OS name gives
		com.elvovex.lib.boot.plaf.Platform plaf = plaf();
		return plaf != null ? plaf.getHost().getPlatform() : Platform.fromOsName(System.getProperty("os.name"));
	}

	@Override
	public BuildConfig getBuildConfig() {
		return plaf().getLoader();
	}

	@Override
	public boolean canOpen() {
		return getPlatformCategory() == PlatformCategory.DESKTOP;
	}

	@Override
	public void open(String target) {
		plaf().openLink(target);
	}

	@Override
	public Logger2 getLogger() {
		return plaf().getLogger();
	}

	@Override
	public boolean isRenderThread() {
		return plaf().isReady();
	}

	@Override
	public void runOnRenderThread(Worker worker) {
		plaf().schedule(worker);
	}

	@Override
	public long getTimeMicros() {
		// one monotonic clock for the whole run (the platforms' uptime clocks differ from it only
		// by their start offset, and stamps made before the platform runs compare with later ones)
		return System.nanoTime() / 1000L;
	}

	@Override
	public void sleep(long millis) {
		plaf().sleep(millis);
	}

	@Override
	public void quit() {
		plaf().exit();
	}

	@Override
	public boolean canQuit() {
		return getPlatformCategory() == PlatformCategory.DESKTOP;
	}

	@Override
	public boolean isUiThread() {
		return plaf().isReady();
	}

	@Override
	public void runOnUiThread(Worker worker) {
		plaf().schedule(worker);
	}

	@Override
	public void schedule(Worker worker) {
		plaf().schedule(worker);
	}

	@Override
	public void schedule(Worker worker, Priority priority) {
		plaf().schedule(worker);
	}

	@Override
	public void post(Worker worker) {
		plaf().schedule(worker);
	}

	@Override
	public void submit(Worker worker) {
		plaf().submit(worker);
	}

	@Override
	public void execute(Worker worker) {
		plaf().submit(worker);
	}

	@Override
	public void execute(Worker worker, Priority priority) {
		plaf().submitWith(worker, priority);
	}

	@Override
	public void runInBackground(Worker worker) {
		plaf().submit(worker);
	}

	@Override
	public long getTime() {
		// the wall clock, as every platform's getCurrentTimeMillis (also before a platform runs)
		return System.currentTimeMillis();
	}

	@Override
	public Node getClipboard() {
		return plaf().getFileManager();
	}

	@Override
	public boolean isSlowNetwork() {
		return false;
	}

	@Override
	public boolean isFastPolling() {
		return false;
	}

	// the launch marks (AppLauncher sets them as system properties)

	@Override
	public boolean isLocal() {
		return property("com.elvovex.lib.prop.rel");
	}

	@Override
	public boolean isIde() {
		return property("com.elvovex.lib.prop.ide");
	}

	@Override
	public boolean isClassPath() {
		return property("com.elvovex.lib.prop.jar");
	}

	@Override
	public boolean isStoreExec() {
		return property("com.elvovex.lib.prop.gdn");
	}

	@Override
	public boolean isStoreSeparated() {
		return property("com.elvovex.lib.prop.gdn.v2");
	}

	@Override
	public boolean usesDirectBuffers() {
		return true;
	}

	@Override
	public boolean isConfigBuiltIn() {
		return false;
	}

	@Override
	public boolean isTraceLogging() {
		return property("com.elvovex.lib.prop.tst");
	}

	@Override
	public boolean isTraceErrorLogging() {
		return property("com.elvovex.lib.prop.lab");
	}

	@Override
	public long getFrame() {
		return plaf().getRenderedFrames();
	}

	@Override
	public Locale getLocale() {
		return plaf().getLocaleInfo();
	}

	@Override
	public void addCheck(Checkable check) {
		plaf().addListener(check);
	}

	@Override
	public void removeCheck(Checkable check) {
		plaf().removeListener(check);
	}

	@Override
	public DeviceFeatures getFeatures() {
		return FEATURES;
	}

	private static final DeviceFeatures FEATURES = new DeviceFeatures() {
		@Override
		public boolean isHighFrameRate() {
			return false;
		}

		@Override
		public boolean hasAmbientSound() {
			return true;
		}
	};

	/** This facade's part of the platform's report: control, graphic and audible, machine, network, storage or service configuration. */
	@Override
	public String getInfo() {
		switch (this.facade) {
		case 1: return plaf().getDescription();
		case 2: return plaf().getFontName();
		case 3: return plaf().getTheme();
		case 4: return plaf().getLanguage();
		case 5: return plaf().getVersion();
		default: return plaf().getParent();
		}
	}

	// ContentLoader

	@Override
	public Display getDisplay() {
		return plaf().getDisplay();
	}

	@Override
	public Bitmap decode(byte[] bytes) {
		return plaf().decode(bytes);
	}

	@Override
	public ScalableTileSource createSource(int width, int height) {
		return plaf().createBlankSource(width, height, ScaleMode.SMOOTH);
	}

	@Override
	public void loadBitmap(Callback callback, Handle handle) {
		plaf().loadBitmapAsync(callback, handle);
	}

	@Override
	public void loadMusic(Callback callback, Handle handle, com.elvovex.lib.boot.audio.Handle device) {
		plaf().loadMusicAsync(callback, handle, device);
	}

	@Override
	public ScaleSettings createTile(Bitmap image, ScaleMode scaleMode, Atlas atlas) {
		return plaf().createTexture(image, scaleMode, atlas, false);
	}

	@Override
	public ScaleSettings createTile(byte[] data, ScaleMode scaleMode, Atlas atlas) {
		return plaf().decodeTexture(data, scaleMode, atlas, false);
	}

	@Override
	public ScaleMarker createMarker(Bitmap image, ScaleMode scaleMode, boolean smooth) {
		return plaf().createMarker(image, scaleMode, smooth);
	}

	@Override
	public ScaleSettings decode(byte[] bytes, ScaleMode scaleMode, Atlas atlas, boolean inject) {
		return plaf().decodeTexture(bytes, scaleMode, atlas, inject);
	}

	@Override
	public void loadImage(Callback callback, Path path, ScaleMode scaleMode, Atlas atlas, boolean inject) {
		plaf().loadImageAsync(callback, path, scaleMode, atlas, inject);
	}

	@Override
	public Atlas getAtlas() {
		return plaf().getAtlas();
	}

	@Override
	public Atlas getAtlas(int index) {
		return plaf().getImageAt(index);
	}

	@Override
	public int getAtlasCount() {
		return plaf().getCount();
	}

	@Override
	public void initialize() {
		// nothing to prepare: the platform loads on demand
	}

	@Override
	public void clear() {
		plaf().clearImages();
	}

	// ResourceCatalog

	@Override
	public boolean has(LocalizedString feature) {
		return plaf().supports(feature);
	}

	@Override
	public Tool get(LocalizedString feature) {
		return plaf().getSupport(feature);
	}

	@Override
	public KeyboardApi getKeyboard() {
		return plaf().getKeyboard();
	}

	@Override
	public HybridKeyboard getHybridKeyboard() {
		return plaf().getPanel();
	}

	@Override
	public TouchSource getTouch() {
		return plaf().getMenu();
	}

	@Override
	public com.elvovex.lib.boot.audio.Handle getDefaultLabel() {
		return plaf().getStyle();
	}

	// DebugTools

	@Override
	public HttpRequest createRequest(String url) {
		return plaf().createRequest(url);
	}

	@Override
	public void openUrl(String url) {
		plaf().openLink(url);
	}

	@Override
	public void openEmail(String mailto) {
		plaf().openEmail(mailto);
	}

	@Override
	public Handle resolve(String url) {
		return plaf().createRequest(url);
	}

	@Override
	public void print(String text) {
		System.out.println(text);
	}

	@Override
	public void useDefaultProxy() {
		plaf().install();
	}

	@Override
	public void useNoProxy() {
		plaf().uninstall();
	}

	@Override
	public void useAutoProxy() {
		plaf().reset();
	}

	@Override
	public void useProxy(Proxy2 proxy) {
		plaf().setInputHandler(proxy);
	}

	// ListenerFacade: storage paths

	/** A folder of the app's bundled files (ASSET, "user/"): the UI folders "xui/", "xui_custom/", also "log". */
	@Override
	public StoredResource directory(String path) {
		return plaf().getFileOrCreate(path, false);
	}

	/** A file of the configuration store (STORE_CONF): preferences, logs, mod files. */
	@Override
	public StoredResource file(String path) {
		return plaf().getTempFile(path);
	}

	/** A bundled framework file (ASSET, "core/"). */
	@Override
	public StoredResource getResource(String path) {
		return plaf().getFile(path);
	}

	/** A file of the user's home store (STORE_HOME): screenshots, recordings, exports. */
	@Override
	public StoredResource getChild(String path) {
		return plaf().getDirectory(path);
	}

	@Override
	public StoredResource createTemp(String extension) {
		return plaf().getLink(extension);
	}

	@Override
	public boolean isSupported(StorageType storage) {
		return plaf().canWrite(storage);
	}

	/** A bundled app file (ASSET, "user/", or "user_MODE/" when internal). */
	@Override
	public StoredResource resolve(String path, boolean internal) {
		return plaf().getFileOrCreate(path, internal);
	}

	@Override
	public void requestWriteAccess(StorageType storage, VoidCallback callback) {
		plaf().requestAccess(storage, callback);
	}

	@Override
	public void onFilesDropped(StoredResource[] files) {
		plaf().setFiles(files);
	}

	@Override
	public void addListener(ResourceListener listener) {
		plaf().addWatcher(listener);
	}

	@Override
	public void removeListener(ResourceListener listener) {
		plaf().removeWatcher(listener);
	}

	// DisplayFacade

	@Override
	public StoreService getStoreService() {
		return plaf().getConfig();
	}

	@Override
	public StoreServiceBase[] getStoreServices() {
		return plaf().getStoreServices();
	}

	@Override
	public RandomSource getRandom() {
		return SecureRandomSource.create();
	}

	@Override
	public boolean isDaemonSupported() {
		return plaf().isRunning();
	}

	@Override
	public boolean isDaemonInstalled() {
		return plaf().isPaused();
	}

	@Override
	public void installDaemon(VoidCallback callback) {
		plaf().addListener(callback);
	}

	@Override
	public void launchDaemon(VoidCallback callback) {
		plaf().setOptions(callback);
	}

	@Override
	public void uninstallDaemon(VoidCallback callback) {
		plaf().removeListener(callback);
	}

	@Override
	public void showNotification(String title, String text, int count, int tint) {
		plaf().showMessage(title, text, count, tint);
	}

	@Override
	public void hideNotification() {
		plaf().shutdown();
	}
}
