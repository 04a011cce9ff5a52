/*
 * Bridges the libGDX application lifecycle to the app's FrameHandler and to the platform services
 * that PlafComponent exposes; subclasses supply storage, device data, time and image decoding.
 * create() builds everything in a fixed order: session, logger, clipboard, GL, display, input
 * listeners, players. It then calls frameHandler.onCreate, sizes the display and calls onResume.
 * Each render() frame advances the workers registered through schedule(), starts at most one
 * queued asset load, and draws either the app or a crash screen. Two locks guard the shared state:
 * workerLock for the worker list and its counters, and loadLock for the six parallel load queues
 * and loadingCount. dispose() tears all of this down and nulls the worker list, so later
 * schedule() calls are dropped.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.base.app.ErrorTrap;
import com.elvovex.lib.base.app.layer.overlay.screen.CrashScreen;
import com.elvovex.lib.base.gui.scene.screen.Screen;
import com.elvovex.lib.base.gui.style.StyleSheet;
import com.elvovex.lib.base.gui.unit.SizeUnit;
import com.elvovex.lib.base.gui.unit.format.SizeFormat;
import com.elvovex.lib.base.io.DataLoader;
import com.elvovex.lib.base.io.async.Loader;
import com.elvovex.lib.base.io.async.ReadRequest;
import com.elvovex.lib.base.store.Storage;
import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.FrameHandler;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.api.file.FileHandle;
import com.elvovex.lib.boot.api.file.LoadSource;
import com.elvovex.lib.boot.api.file.StoreType;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.draw.Renderable;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.draw.Sized;
import com.elvovex.lib.boot.draw.Surface;
import com.elvovex.lib.boot.api.graphics.Target;
import com.elvovex.lib.boot.api.graphics.buffer.Buffers;
import com.elvovex.lib.boot.api.graphics.impl.gl.GlSupport;
import com.elvovex.lib.boot.api.graphics.impl.gl.GlTarget;
import com.elvovex.lib.boot.api.graphics.impl.gl.GlTexture;
import com.elvovex.lib.boot.api.net.link.Connection;
import com.elvovex.lib.boot.api.system.Clipboard;
import com.elvovex.lib.boot.api.system.DeviceCategory;
import com.elvovex.lib.boot.api.system.DeviceType;
import com.elvovex.lib.boot.api.system.LocalClipboard;
import com.elvovex.lib.boot.api.system.Session;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.LoggerHolder;
import com.elvovex.lib.boot.log.Logger2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.api.ui.event.KeyEventSink;
import com.elvovex.lib.boot.api.ui.event.KeyInput;
import com.elvovex.lib.boot.api.ui.event.Preloader;
import com.elvovex.lib.boot.plaf.impl.PlafComponent;
import com.elvovex.lib.boot.plaf.impl.crash.CrashReport;
import com.elvovex.lib.boot.plaf.impl.crash.SecureRandomGenerator;
import com.elvovex.lib.boot.plaf.impl.gdx.backend.BufferFactoryHolder;
import com.elvovex.lib.boot.plaf.impl.gdx.device.ClipboardService;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxDisplay;
import com.elvovex.lib.boot.plaf.impl.gdx2.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxGl20;
import com.elvovex.lib.boot.plaf.impl.gdx.device.LibGdxLogger;
import com.elvovex.lib.boot.plaf.impl.gdx.backend.GdxPlayer;
import com.elvovex.lib.boot.plaf.impl.gdx.device.PlainPath;
import com.elvovex.lib.boot.plaf.impl.gdx2.PlatformInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so a subclass must provide storage, device type, title, version, locale, cache limit,
 * time source, worker counts, the image decoders, initialize() and cleanup().
 */
public abstract class PlatformLibGDX extends PlafComponent implements ApplicationListener {
	
	// config and support
	
	private AppConfig config;
	
	/**
	 * Set on the first render() call; resume() does nothing until then.
	 */
	private boolean started = false;
	/**
	 * Counts rendered frames; outside debug builds the GL trace runs only when this is a multiple
	 * of 60.
	 */
	private int frameCount = 0;

	/**
	 * Receives onCreate, onResume, onRender, onPause and onDispose in the order the lifecycle
	 * methods call them.
	 */
	private FrameHandler frameHandler;

	////// timed task handling ////////

	private boolean crashed = false;
	private CrashScreen crashScreen = null;
	
	/**
	 * Layout of workers under this lock: indices below activeWorkers run this frame; indices from
	 * activeWorkers up to pendingWorkers were scheduled since the frame began and join next frame;
	 * anything beyond pendingWorkers is a spare FileEntry that schedule() reuses.
	 */
	private final Object workerLock = new Object();
	private List workers;
	private int activeWorkers;
	private int pendingWorkers;
	/**
	 * Time in milliseconds of the next worker and memory stats log: 30 s after create(), then
	 * every 60 s.
	 */
	private long nextStatsTime;
	
	///////////////////////////////////

	// state
	protected Session session;
	protected Logger2 ui;
	protected Clipboard clipboard;

	/**
	 * Sum of libGDX raw frame deltas in seconds since create(); passed to renderer.render each
	 * frame.
	 */
	protected double elapsedTime;
	
	// rendering backend
	protected GdxDisplay renderer;
	
	// pending loads
	private final Object loadLock = new Object();
	/**
	 * Number of loads started by processLoadQueue and not yet released through finishLoad.
	 */
	private int loadingCount = 0;
	/**
	 * One queued load spans all six lists at the same index, so every add and remove must touch
	 * all six together. Despite the names, loadSources holds the Callback, loadTargets the
	 * LoadSource, loadHandles the GlTarget and loadInfos the audio Handle.
	 */
	private final List loadSources = new ArrayList(64);
	private final List loadTypes = new ArrayList(64);
	private final List loadTargets = new ArrayList(64);
	private final List loadQualities = new ArrayList(64);
	private final List loadHandles = new ArrayList(64);
	private final List loadInfos = new ArrayList(64);
		
	// constructor
	protected PlatformLibGDX(AppConfig config, FrameHandler frameHandler) {
		super(config);
		
		// Kept here as well as in the superclass so getAppConfig() can return the AppConfig type.
		this.config = config;
		this.frameHandler = frameHandler;
	}
	
	/**
	 * Always runs cleanup(); only the enabled case also swaps the global logger for null.
	 */
	@Override
	public void setTestMode(boolean enabled) {
		// reset
		cleanup();
		
		// logging?
		if (enabled) {
			LoggerHolder.setLogger(null);
		}
	}
	
	protected final AppConfig getAppConfig() {
		return config;
	}

	protected abstract Storage getStorage();

	protected abstract DeviceType getDeviceType();
	
	protected abstract String getTitle2();
	
	protected abstract String getVersion2();
	
	protected abstract String getLocale2();

	/**
	 * Returning null passes a null icon path into the session built by createSession.
	 */
	protected String getIconPath() {
		return null;
	}

	protected String getSplashPath() {
		return null;
	}

	protected abstract long getCacheLimit();
	
	/**
	 * Returns null unless a subclass overrides it.
	 */
	protected Screen getStartScreen() {
		return null;
	}
	
	protected abstract void initialize();
	
	/**
	 * create() calls this after initialize(), so the abstract getters it reads may rely on what
	 * initialize() set up.
	 */
	protected final void createSession() {
		session = new PlatformInfo(getAppConfig().context, getStorage(), getDeviceType(), getTitle2(), getVersion2(), getLocale2(), getIconPath(), getSplashPath(), getAppConfig().arguments, getAppConfig().properties, getCacheLimit());
	}
	
	protected abstract void cleanup();
	
	@Override
	public void create() {
		// general init
		initialize();
		// Registered before anything else so AppHost lookups made later in create() and in render
		// (input, memory) reach this platform.
		AppHost.setPlatform(this);
		
		// setup environment
		createSession();

		// timed task handler
		workers = new ArrayList(32);
		activeWorkers = 0;
		pendingWorkers = 0;
		// getTime() is in milliseconds, so 1000*30 puts the first stats log 30 s after startup.
		nextStatsTime = getTime() + 1000*30;
		
		elapsedTime = 0;
		
		// libGDX default
		if (Gdx.app.getType() == ApplicationType.WebGL && !getAppConfig().build.isDebug()) {
			// Only release builds running in a browser silence libGDX logging; every other case
			// logs at debug level.
			Gdx.app.setLogLevel(com.badlogic.gdx.Application.LOG_NONE);
		} else {
			Gdx.app.setLogLevel(com.badlogic.gdx.Application.LOG_DEBUG);
		}
				
		// logging
		ui = new LibGdxLogger();
		LoggerHolder.setLogger(ui);

		// clipboard
		if (Gdx.app.getClipboard() == null) {
			// Used when libGDX reports no system clipboard; otherwise the service backed by the
			// libGDX one is used.
			clipboard = new LocalClipboard();
		} else {
			clipboard = new ClipboardService();
		}
		
		// Only the browser build hands GL a BufferFactory and gets a default texture created up
		// front.
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// init GL with buffer factory
			GlSupport.initialize(createGl(), getAppConfig().premultipliedAlpha, new BufferFactory());
			
			// default texture: 16x16, all bytes 0xFF
			int width = 16;
			int height = 16;
			// Four bytes per pixel gives 16*16*4 = 1024 bytes; -1 is the signed byte value of
			// 0xFF, so all four channels of every pixel are at full value.
			byte[] bytes = new byte[width*height*4];
			for (int i = 0; i < bytes.length; i++) { bytes[i] = -1; }
			// The surface is cast to GlTexture so that its raw handle can be stored as the GL-wide
			// default texture.
			GlSupport.defaultTexture = ((GlTexture) createSurface(width, height, bytes, ScaleMode.SMOOTH)).getHandle();
		} else {
			// init GL
			GlSupport.initialize(createGl(), getAppConfig().premultipliedAlpha);
		}

		// renderer
		renderer = new GdxDisplay(this, getAppConfig().contextScaler);
		// The display is registered before listeners and players so that resize() further down can
		// reach it.
		addDisplay(renderer);
		
		// input/output
		boolean touchMode = Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS;
		// touchMode is true only on Android and iOS, while isTouchDevice() is true for every type
		// except Desktop, WebGL and Applet, so the two can differ on other application types.
		OnscreenKeyboard keyboard = new OnscreenKeyboard(this, touchMode);
		addListener(keyboard);
		GameLink game;
		// A GameLink is created only on touch devices; otherwise null is passed on to
		// InputHandler.
		if (isTouchDevice()) {
			game = new GameLink(this);
			addListener(game);
		} else {
			game = null;
		}

		// debug delegate handler
		GameDelegate debug;
		// Covers exactly the types where isTouchDevice() is false, so one of game and debug is
		// always non-null and the other null.
		switch (Gdx.app.getType()) {
			case Desktop:
			case WebGL:
			case Applet:
				debug = new GameDelegate(this);
				addListener(debug);
				break;
			default:
				debug = null;
				break;
		}
		
		addPlayer(new GdxPlayer());
		
		// register input processor
		InputHandler input = new InputHandler(this, game, debug, keyboard);
		// From here on, libGDX input events go through InputHandler to the game link, debug
		// delegate and keyboard that were set up above.
		Gdx.input.setInputProcessor(input);
		
		addPlayer(new BufferFactoryHolder());
		
		// set timeout
		setTimeout(1000l*60*60*24*7); // 7 days
		
		// The handler's onCreate runs after all services exist; the display is then sized to the
		// current window before onResume, so the first resumed frame sees the real size.
		frameHandler.onCreate();
		
		// adjust to current size
		resize(Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight());
		
		frameHandler.onResume();
		
		// debug key help
		KeyInput help = AppHost.getInput().getKeyInput();
		// The debug key handler and its help lines are only added when a key input is present;
		// this check does not look at the debug build flag.
		if (help != null) {
			help.addHandler(new DebugKeyHandler(this));
			Log.info("Key ALT+F01: Save screenshot (uncompressed!).");
			Log.info("Key ALT+F02: Save animated GIF.");
			Log.info("Key ALT+F03: Change window size.");
			Log.info("Key ALT+F09: Open software info in editor.");
			Log.info("Key ALT+F10: Open system variables in editor.");
			Log.info("Key ALT+F11: Save atlases to temp.");
			Log.info("Key ALT+F12: Test application restart.");
		}
		
		// notify subclass
		onCreated();
	}
	
	/**
	 * Does nothing before create() has built the renderer or after dispose() has nulled it.
	 */
	@Override
	public void resize(int width, int height) {
		if (renderer != null) {
			renderer.resize(width, height);
		}
	}

	@Override
	public void resume() {
		if (started) {
			// check if need to test restart
			boolean needRestart = false;
			KeyInput help = AppHost.getInput().getKeyInput();
			if (help != null) {
				// Only a debug build with Alt and F12 held during resume triggers the restart
				// test.
				needRestart = getAppConfig().build.isDebug() && help.getState().isAltDown() && help.getState().isDown(Key.F12);
			}
			if (needRestart) {
				// A full dispose() and create() rebuilds every service in place; onResume is not
				// called on this path because create() calls it itself.
				dispose();
				create();
			} else {
				frameHandler.onResume();
			}
		}
	}
	
	@Override
	public void render() {
		// Marks the app as started so resume() starts acting on later calls.
		started = true;
		
		// count elapsed time
		elapsedTime = elapsedTime + Gdx.graphics.getRawDeltaTime();
		
		// Read once, so every worker this frame sees the same clock.
		long now = getTime();
		
		// process timed tasks
		if (!crashed) {
			// Runs only the first activeWorkers entries; after the loop, activeWorkers is set to
			// pendingWorkers so workers scheduled during this frame run from the next one.
			int i = 0;
			while (i < activeWorkers) {
				// run each active worker
				FileEntry entry;
				// schedule() may grow the list at the same time, so the read goes under the same
				// lock.
				synchronized (workerLock) { entry = (FileEntry) workers.get(i); }
				
				// init
				if (entry.firstTime == Long.MIN_VALUE) {
					// Entries queued before the app was running carry Long.MIN_VALUE; their first
					// frame anchors the start time, so they run at once with delay 0.
					entry.firstTime = now;
				}
				
				// check for relative time
				long delay = now - entry.firstTime;
				// lastTime is the delay after firstTime at which the worker runs next. Example:
				// firstTime 1000 and lastTime 50 means it runs once now reaches 1050; if it
				// returns 200, the next run waits until now reaches 1200.
				if (delay >= entry.lastTime) {
					// update
					long time;
					try {
						// execute receives the time elapsed since the first run and returns the
						// next relative time, or -1 to stop; a throw is treated like -1 after
						// switching to the crash screen.
						time = entry.file.execute(delay);
					} catch (Throwable e) {
						time = -1;
						Log.warn("Application has crashed (worker).", e);
						handleCrash(e);
					}
					
					// stop running ...
					if (time == -1) {
						// The finished entry is cleared and moved to the end, into the spare
						// region. It was counted in both counters, so both drop. Example: with
						// active 3, pending 4 and [a,b,c,d], stopping b gives [a,c,d,b], active 2,
						// pending 3.
						synchronized (workerLock) {
							entry.file = null;
							entry.firstTime = Long.MIN_VALUE;
							entry.lastTime = 0;
							workers.remove(i);
							workers.add(entry);
							activeWorkers--;
							pendingWorkers--;
						}
						// No i++, because remove(i) shifted the next worker into index i.
						continue;
						
					// restart call-back in ...
					} else {
						// A non-negative return reschedules relative to the same firstTime, not
						// relative to now.
						entry.lastTime = time;
					}
				}
				
				i++;
			}
			
			// also include workers added in this frame
			activeWorkers = pendingWorkers;
		}
		
		// display worker stats
		if (now >= nextStatsTime) {
			// Later logs come every 60 s, timed from when this log is written.
			nextStatsTime = getTime() + 1000*60;
			
			Log.debug("Workers (Render): " + activeWorkers);
			Log.debug("Workers (Thread): " + getWorkerCount() + "/" + getMaxWorkers());
			
			// Memory use is printed in whole megabytes against the platform's maximum.
			Log.debug("Memory Usage: " + SizeFormat.format(AppHost.getPlatform().getMemory().getUsed(), SizeUnit.MB, 0, AppHost.getPlatform().getMemory().getMax()));
		}
		
		// start the next queued load if not too many are running
		boolean canLoad2 = false;
		synchronized (loadLock) {
			// Up to 5 loads may run at once on desktop-category devices and 1 on others; only the
			// decision is made under the lock, and at most one load starts per frame.
			int numWorkers = getTheme().getDeviceType().getCategory() == DeviceCategory.DESKTOP? 5 : 1;
			if (loadingCount < numWorkers && loadSources.size() > 0) {
				// we can process next one
				canLoad2 = true;
			}
		}
		// While crashed, queued loads stay in the lists and are not started.
		if (canLoad2 && !crashed) {
			processLoadQueue();
		}
		
		if (crashed) {
			// In crash mode the handler's onRender is skipped, and the crash screen is set and
			// laid out again every frame.
			renderer.setScreen(crashScreen); // show the crash screen
			renderer.layout();
			renderer.render(elapsedTime);
		} else {
			// A throw from onRender or from drawing switches the app into crash mode; the crash
			// screen is drawn from the next frame on.
			try {
				frameHandler.onRender();
				renderer.render(elapsedTime);
			} catch (Throwable e) {
				Log.warn("Application has crashed (update).", e);
				handleCrash(e);
			}
		}

		// output GL trace info periodically
		if (getAppConfig().build.isDebug() || frameCount % 60 == 0) {
			// Traces on every frame in debug builds, otherwise on frames 0, 60, 120 and so on.
			GlSupport.trace("PlatformLibGDX.render()");
		}
		frameCount++;
		
		// frame end
		onFrameEnd();
	}
	
	/**
	 * Setting crashed stops the workers and new loads in render and makes it draw crashScreen from
	 * then on.
	 */
	private void handleCrash(Throwable e) {
		crashed = true;
		
		// create crash screen layer
		ErrorTrap.reset();
		// ErrorTrap is reset first, and its current screen then becomes the screen render shows.
		crashScreen = ErrorTrap.current();
		
		// show crash dialog
		crashScreen.setContent(CrashReport.createCrashDialog(e));
	}	
	
	@Override
	public void pause() {
		// Forwarded as is; pausing does not stop workers or loads here.
		frameHandler.onPause();
	}
	
	@Override
	public void dispose() {
		// disable input
		Gdx.input.setInputProcessor(null);
		
		// handler
		frameHandler.onDispose();
		
		// Worker threads are told to stop and given 250 ms before cleanup() releases what they
		// might still use.
		shutdownThreads();
		
		// give threads a moment to finish
		try { Thread.sleep(250); } catch (InterruptedException e) { Log.warn("Error during end.", e); }
		
		cleanup();
		
		// cleared so late schedule() calls are ignored
		synchronized (workerLock) {
			workers = null;
			// The counters are zeroed together with the list so a later render loop finds nothing
			// to run.
			activeWorkers = 0;
			pendingWorkers = 0;
		}
		
		// Listeners, players, images, sounds, music, atlases and caches are released before
		// GlSupport.release() below, so the GL resources they hold are let go while GL is still
		// set up.
		clearListeners();
		
		clearPlayers();

		clearImages();
		
		clearSounds();

		clearMusic();

		clearAtlases();

		clearCaches();

		// The display is removed and the field nulled so resize() becomes a no-op until the next
		// create().
		removeDisplay(renderer);
		renderer = null;
		
		GlSupport.release();

		clipboard = null;
		
		// getTheme() returns null from here until create() builds a new session.
		session = null;

		// notify subclass
		onDisposed();
	}

	// keyboard input
	
	private boolean dispatchKey(KeyEventSink keyEventSink, int key, boolean press) {
		// convert libGDX key code to Key
		Key key2 = null;
		// Translates a libGDX key code into Key and returns true only if the sink got the event.
		// Codes mapped to null (soft keys, SYM, NUM, headset, focus, notification, charset,
		// controller buttons) and unlisted codes both return false and log; unlisted codes log
		// twice.
		switch (key) {
			case Keys.ANY_KEY: key2 = Key.ANY_KEY; break;
			case Keys.UNKNOWN: key2 = Key.UNKNOWN; break;
			case Keys.SOFT_LEFT: key2 = null; break;
			case Keys.SOFT_RIGHT: key2 = null; break;
			case Keys.HOME: key2 = Key.HOME; break;
			case Keys.BACK: key2 = Key.BACK; break;
			case Keys.CALL: key2 = Key.CALL; break;
			case Keys.ENDCALL: key2 = Key.CALL_END; break;
			case Keys.NUM_0: key2 = Key.N0; break;
			case Keys.NUM_1: key2 = Key.N1; break;
			case Keys.NUM_2: key2 = Key.N2; break;
			case Keys.NUM_3: key2 = Key.N3; break;
			case Keys.NUM_4: key2 = Key.N4; break;
			case Keys.NUM_5: key2 = Key.N5; break;
			case Keys.NUM_6: key2 = Key.N6; break;
			case Keys.NUM_7: key2 = Key.N7; break;
			case Keys.NUM_8: key2 = Key.N8; break;
			case Keys.NUM_9: key2 = Key.N9; break;
			case Keys.STAR: key2 = Key.STAR; break;
			case Keys.POUND: key2 = Key.POUND; break;
			case Keys.DPAD_UP: key2 = Key.ARROW_UP; break;
			case Keys.DPAD_DOWN: key2 = Key.ARROW_DOWN; break;
			case Keys.DPAD_LEFT: key2 = Key.ARROW_LEFT; break;
			case Keys.DPAD_RIGHT: key2 = Key.ARROW_RIGHT; break;
			case Keys.DPAD_CENTER: key2 = Key.ARROW_CENTER; break;
			case Keys.VOLUME_UP: key2 = Key.VOLUME_UP; break;
			case Keys.VOLUME_DOWN: key2 = Key.VOLUME_DOWN; break;
			case Keys.POWER: key2 = Key.POWER; break;
			case Keys.CAMERA: key2 = Key.CAMERA; break;
			case Keys.CLEAR: key2 = Key.CLEAR; break;
			case Keys.A: key2 = Key.A; break;
			case Keys.B: key2 = Key.B; break;
			case Keys.C: key2 = Key.C; break;
			case Keys.D: key2 = Key.D; break;
			case Keys.E: key2 = Key.E; break;
			case Keys.F: key2 = Key.F; break;
			case Keys.G: key2 = Key.G; break;
			case Keys.H: key2 = Key.H; break;
			case Keys.I: key2 = Key.I; break;
			case Keys.J: key2 = Key.J; break;
			case Keys.K: key2 = Key.K; break;
			case Keys.L: key2 = Key.L; break;
			case Keys.M: key2 = Key.M; break;
			case Keys.N: key2 = Key.N; break;
			case Keys.O: key2 = Key.O; break;
			case Keys.P: key2 = Key.P; break;
			case Keys.Q: key2 = Key.Q; break;
			case Keys.R: key2 = Key.R; break;
			case Keys.S: key2 = Key.S; break;
			case Keys.T: key2 = Key.T; break;
			case Keys.U: key2 = Key.U; break;
			case Keys.V: key2 = Key.V; break;
			case Keys.W: key2 = Key.W; break;
			case Keys.X: key2 = Key.X; break;
			case Keys.Y: key2 = Key.Y; break;
			case Keys.Z: key2 = Key.Z; break;
			case Keys.COMMA: key2 = Key.COMMA; break;
			case Keys.PERIOD: key2 = Key.PERIOD; break;
			case Keys.ALT_LEFT: key2 = Key.ALT_LEFT; break;
			case Keys.ALT_RIGHT: key2 = Key.ALT_RIGHT; break;
			case Keys.SHIFT_LEFT: key2 = Key.SHIFT_LEFT; break;
			case Keys.SHIFT_RIGHT: key2 = Key.SHIFT_RIGHT; break;
			case Keys.TAB: key2 = Key.TAB; break;
			case Keys.SPACE: key2 = Key.SPACE; break;
			case Keys.SYM: key2 = null; break;
			case Keys.EXPLORER: key2 = Key.EXPLORER; break;
			case Keys.ENVELOPE: key2 = Key.ENVELOPE; break;
			case Keys.ENTER: key2 = Key.ENTER; break;
			// In libGDX, DEL is the backspace key and FORWARD_DEL below is the delete key, hence
			// the two different targets.
			case Keys.DEL: key2 = Key.BACKSPACE; break;
			case Keys.GRAVE: key2 = Key.GRAVE; break;
			case Keys.MINUS: key2 = Key.MINUS; break;
			case Keys.EQUALS: key2 = Key.EQUAL; break;
			case Keys.LEFT_BRACKET: key2 = Key.LEFT_BRACKET; break;
			case Keys.RIGHT_BRACKET: key2 = Key.RIGHT_BRACKET; break;
			case Keys.BACKSLASH: key2 = Key.BACKSLASH; break;
			case Keys.SEMICOLON: key2 = Key.SEMICOLON; break;
			case Keys.APOSTROPHE: key2 = Key.APOSTROPHE; break;
			case Keys.SLASH: key2 = Key.SLASH; break;
			case Keys.AT: key2 = Key.AT_MARK; break;
			case Keys.NUM: key2 = null; break;
			case Keys.HEADSETHOOK: key2 = null; break;
			case Keys.FOCUS: key2 = null; break;
			case Keys.PLUS: key2 = Key.PLUS; break;
			case Keys.MENU: key2 = Key.MENU; break;
			case Keys.NOTIFICATION: key2 = null; break;
			case Keys.SEARCH: key2 = Key.SEARCH; break;
			
			// media sub panel
			case Keys.MEDIA_PLAY_PAUSE: key2 = Key.MEDIA_PAUSE; break;
			case Keys.MEDIA_STOP: key2 = Key.MEDIA_STOP; break;
			case Keys.MEDIA_NEXT: key2 = Key.MEDIA_NEXT; break;
			case Keys.MEDIA_PREVIOUS: key2 = Key.MEDIA_PREV; break;
			case Keys.MEDIA_REWIND: key2 = Key.MEDIA_REWIND; break;
			case Keys.MEDIA_FAST_FORWARD: key2 = Key.MEDIA_FORWARD; break;
			case Keys.MUTE: key2 = Key.MUTE; break;
			case Keys.PAGE_UP: key2 = Key.PAGE_UP; break;
			case Keys.PAGE_DOWN: key2 = Key.PAGE_DOWN; break;
			case Keys.PICTSYMBOLS: key2 = Key.PICTURE; break;
			case Keys.SWITCH_CHARSET: key2 = null; break;
			
			// controller buttons
			case Keys.BUTTON_A: key2 = null; break;
			case Keys.BUTTON_B: key2 = null; break;
			case Keys.BUTTON_C: key2 = null; break;
			case Keys.BUTTON_X: key2 = null; break;
			case Keys.BUTTON_Y: key2 = null; break;
			case Keys.BUTTON_Z: key2 = null; break;
			case Keys.BUTTON_L1: key2 = null; break;
			case Keys.BUTTON_R1: key2 = null; break;
			case Keys.BUTTON_L2: key2 = null; break;
			case Keys.BUTTON_R2: key2 = null; break;
			case Keys.BUTTON_THUMBL: key2 = null; break;
			case Keys.BUTTON_THUMBR: key2 = null; break;
			case Keys.BUTTON_START: key2 = null; break;
			case Keys.BUTTON_SELECT: key2 = null; break;
			case Keys.BUTTON_MODE: key2 = null; break;
			
			case Keys.FORWARD_DEL: key2 = Key.DELETE; break;
			case Keys.CONTROL_LEFT: key2 = Key.CONTROL_LEFT; break;
			case Keys.CONTROL_RIGHT: key2 = Key.CONTROL_RIGHT; break;
			case Keys.ESCAPE: key2 = Key.ESCAPE; break;
			case Keys.END: key2 = Key.END; break;
			case Keys.INSERT: key2 = Key.INSERT; break;
			case Keys.COLON: key2 = Key.COLON; break;
			
			// function keys
			case Keys.F1: key2 = Key.F1; break;
			case Keys.F2: key2 = Key.F2; break;
			case Keys.F3: key2 = Key.F3; break;
			case Keys.F4: key2 = Key.F4; break;
			case Keys.F5: key2 = Key.F5; break;
			case Keys.F6: key2 = Key.F6; break;
			case Keys.F7: key2 = Key.F7; break;
			case Keys.F8: key2 = Key.F8; break;
			case Keys.F9: key2 = Key.F9; break;
			case Keys.F10: key2 = Key.F10; break;
			case Keys.F11: key2 = Key.F11; break;
			case Keys.F12: key2 = Key.F12; break;
			
			// Unlisted codes leave key2 null and so also reach the not-implemented branch below.
			default:
				Log.debug("Key code not evaluated: " + key);
				break;
		}
		
		// dispatch to game
		if (key2 != null) {
			keyEventSink.onKey(key2, press);
			return true;
			
		} else {
			Log.debug("Key code not implemented: " + key);
			return false;	
		}
	}
	
	// queued loading

	protected void enqueueLoad(Callback runnable, AssetType type, LoadSource resource, ScaleMode quality, Handle handle) {
		// A fresh GL target is made for every request at enqueue time, even for sounds and music,
		// which never use it.
		synchronized (loadLock) {
			loadSources.add(runnable);
			loadTypes.add(type);
			loadTargets.add(resource);
			loadQualities.add(quality);
			loadHandles.add((GlTarget) createGlTarget());
			loadInfos.add(handle);
		}
	}
	
	/**
	 * Takes the oldest request, so loads start in FIFO order; it expects a non-empty queue, which
	 * render checks before calling. loadingCount is raised under the same lock as the removal.
	 */
	private void processLoadQueue() {
		Callback callback;
		AssetType type;
		LoadSource source;
		ScaleMode quality;
		GlTarget target;
		Handle handle;
		synchronized (loadLock) {
			// pop it
			loadingCount++;
			callback = (Callback) loadSources.remove(0);
			type = (AssetType) loadTypes.remove(0);
			source = (LoadSource) loadTargets.remove(0);
			quality = (ScaleMode) loadQualities.remove(0);
			target = (GlTarget) loadHandles.remove(0);
			handle = (Handle) loadInfos.remove(0);
		}
		
		Log.debug("Loading ... " + source);
		// Progress always starts at 0 before any data is read.
		callback.onProgress(0f); // 0% loaded
		
		// Sounds and music from libGDX files become worker tasks through schedule(); other sources
		// are read through DataLoader. Images from libGDX files in a browser are decoded through a
		// runnable posted to libGDX; every other image is read asynchronously by path and handed
		// to ImageLoadCallback with the target taken from the queue.
		if (type == AssetType.SOUND || type == AssetType.MUSIC) {
			switch (type) {
				case SOUND:
					// sound effect
					if (source instanceof GdxFile) {
						// libGDX file
						SoundLoadTask task = new SoundLoadTask(this, source, callback, handle);
						schedule(task);
					} else {
						// other sources
						SoundDataCallback soundCallback = new SoundDataCallback(this, callback, handle, source);
						DataLoader.load(soundCallback, source);
					}
					break;
				
				case MUSIC:
					// music
					if (source instanceof GdxFile) {
						// libGDX file
						MusicLoadTask task = new MusicLoadTask(this, source, callback, handle);
						schedule(task);
					} else {
						// other sources
						SoundLoader soundCallback = new SoundLoader(this, callback, handle, source);
						DataLoader.load(soundCallback, source);
					}
					break;
				
				default:
					throw new RuntimeException("Callback type not implemented: " + type);
			}
			
		} else {
			// image (default)
			if (Gdx.app.getType() == ApplicationType.WebGL && source instanceof GdxFile) {
				// load on the render thread
				Gdx.app.postRunnable(new PixmapLoader(this, source, type, callback, quality, target));
			} else {
				// read the data asynchronously
				Loader.load(ReadRequest.of(source.getPath())).then(new ImageLoadCallback(this, type, callback, quality, target, source));
			}
		}
	}
	
	/**
	 * The only place loadingCount drops, so every started load must end here or its slot stays
	 * taken and render may stop starting new loads.
	 */
	final void finishLoad() {
		synchronized (loadLock) {
			loadingCount--;
		}
	}
	
	// platform-dependent methods
	
	protected void onCreated() {
		// override by subclass maybe
	}
	
	/**
	 * Called as the last step of every render() frame.
	 */
	protected void onFrameEnd() {
		// override by subclass maybe
	}
	
	/**
	 * Called as the last step of dispose(), after the session has been cleared.
	 */
	protected void onDisposed() {
		// override by subclass maybe
	}
	
	/**
	 * When non-null, getBackendName appends it in parentheses.
	 */
	protected String getVariant() {
		// override by subclass maybe
		return null;
	}

	@Override
	protected String getCustomSettings() {
		return new StringBuilder()
		.append("  Customized Settings:\n")
		.append("    premul.alpha = ").append(getAppConfig().premultipliedAlpha).append("\n")
		.append("    context.scaler = ").append(getAppConfig().contextScaler).toString();
	}

	@Override
	protected String getBackendName() {
		// A null variant gives the bare backend name; a variant v gives the name followed by "
		// (v)".
		return "libGDX-1.9.7" + (getVariant() != null? " (" + getVariant() + ")" : "");
	}

	protected String getSystemProperties() {
		return "System properties not implemented.";
	}

	/**
	 * create() calls this once per start to get the GL wrapper passed to GlSupport.initialize.
	 */
	protected GdxGl20 createGl() {
		// override by subclass maybe
		return new GdxGl20();
	}

	@Override
	public Session getTheme() {
		// Null before create() and after dispose().
		return session;
	}

	@Override
	public Logger2 getRenderer() {
		// Returns the logger create() installed; null before create().
		return ui;
	}

	@Override
	public final long getSystemTime() {
		return System.currentTimeMillis();
	}

	/**
	 * Must return milliseconds: render adds 1000*30 to it for 30 s, and getTimeMicros scales it by
	 * 1000.
	 */
	@Override
	public abstract long getTime();
	
	@Override
	public final long getTimeMicros() {
		// Example: 1500 ms gives 1,500,000 µs, so the result has millisecond resolution only.
		return getTime()*1000;
	}

	@Override
	public Clipboard getClipboard() {
		return clipboard;
	}
	
	protected abstract int getWorkerCount();
	
	protected abstract int getMaxWorkers();

	/**
	 * When the app is running, the worker's first execute(0) happens at once on the caller's
	 * thread, and a return of -1 means it is never queued. Otherwise it is stored at index
	 * pendingWorkers and render picks it up next frame. Example: queued at now 5000 with a return
	 * of 100, it next runs when now reaches 5100, receiving a delay of at least 100.
	 */
	@Override
	public final void schedule(Worker function) {
		long now;
		long time;
		if (isRunning()) {
			now = getTime();
			time = function.execute(0); // run right away
		} else {
			now = Long.MIN_VALUE;
			// Before the app runs, firstTime Long.MIN_VALUE and lastTime 0 make render anchor the
			// worker on its first frame and run it right away.
			time = 0;
		}
		
		// queue unless finished right away
		if (time != -1) {
			synchronized (workerLock) {
				// workers is null once disposed
				if (workers != null) {
					FileEntry entry;
					// Reuses the first spare entry beyond pendingWorkers, which render moved there
					// when an earlier worker stopped.
					if (pendingWorkers < workers.size()) {
						// re-use old
						entry = (FileEntry) workers.get(pendingWorkers);
						
					} else {
						// a new one
						entry = new FileEntry();
						workers.add(entry);
					}
					
					pendingWorkers++;
					
					// queue it
					entry.file = function;
					entry.firstTime = now;
					entry.lastTime = time;
				}
			}
		}
	}
	
	@Override
	public boolean supportsQuit() {
		// Only Desktop and Android report that they can quit.
		switch (Gdx.app.getType()) {
			case Desktop:
			case Android:
				return true;
			default:
				return false;
		}
	}
	
	@Override
	public void quit() {
		Log.info("Exiting program via exeQuit()...");
		
		// libGDX
		Gdx.app.exit();
		
		// force kill
		System.exit(0);
	}

	@Override
	protected String getDriverName() {
		return "OpenGL ES 2.0 (via libGDX)";
	}
	
	@Override
	protected String getDisplayDetails() {
		// Passes 2 to GlSupport.getGlString; the resulting string is shown as the display details.
		return GlSupport.getGlString(2);
	}

	@Override
	public void setTitle(String title) {
		// on Mac, replace the plain app title unless it is a "dev/" title
		if (getTheme().getDeviceType() == DeviceType.DESKTOP_MACOSX && title != null && title.equals(getAppInfo().getTitle()) && !title.startsWith("dev/")) {
			title = getAppInfo().getLongTitle();
		}
		
		// LibGDX implementation
		Gdx.graphics.setTitle(title);
	}
	
	@Override
	public boolean supportsBorders() {
		// Reports no border support; setBorders below accepts the images and does nothing with
		// them.
		return false;
	}
	
	@Override
	public void setBorders(Bitmap image1, Bitmap image2, Bitmap image3, Bitmap image4) {
	}

	public boolean isTouchDevice() {
		// Desktop, WebGL and Applet count as non-touch; every other libGDX application type counts
		// as touch.
		switch (Gdx.app.getType()) {
			case Desktop:
			case WebGL:
			case Applet:
				return false;
			default:
				return true;
		}
	}
	
	public boolean supportsTouch() {
		return isTouchDevice();
	}
	
	@Override
	protected String getImageAllocator() {
		return GlSupport.getRendererName();
	}
	
	@Override
	protected Target createAtlas(String name, int width, int height, boolean transparent, boolean clamped) {
		return GlSupport.createAtlas(name, width, height, transparent, clamped);
	}
	
	@Override
	protected void releaseAtlas(Target atlas) {
		// The cast means only GL targets, such as those from createAtlas, can be released here.
		GlSupport.releaseAtlas((GlTarget) atlas);
	}

	@Override
	public abstract Bitmap readImage(byte[] bytes);

	@Override
	public void loadBitmap(Callback runnable, LoadSource source) {
		// Bitmaps go through the same load queue as images, with the default scale mode and no
		// audio handle.
		enqueueLoad(runnable, AssetType.BITMAP, source, ScaleSettings.DEFAULT_SCALE_MODE, null);
	}
	
	@Override
	public ScaleSettings newPainter(Bitmap bitmap, ScaleMode quality) {
		// Builds the texture into a new GL target made for this call.
		return newPainter(bitmap, quality, createGlTarget());
	}
	
	/**
	 * The native image lives only for the texture upload: it is built, uploaded, then disposed.
	 * Only Pixmaps need disposing; NIO buffers are left to Buffers.track.
	 */
	protected ScaleSettings newPainter(Bitmap bitmap, ScaleMode quality, Target target) {
		// convert to native image
		Object nativeImage = toPlatformImage(bitmap);
		
		// create texture
		GlTexture texture = GlSupport.createTexture(bitmap.getWidth(), bitmap.getHeight(), nativeImage, quality, (GlTarget) target);
		
		// finished now
		disposePlatformImage(nativeImage);
		
		return texture;
	}
	
	protected abstract ScaleSettings newPainterFromBytes(byte[] bytes, ScaleMode quality, Target target);
	
	@Override
	public final ScaleSettings newPainterFromBytes(byte[] bytes, ScaleMode quality) {
		// Like newPainter, each call gets a new GL target before the subclass decodes the bytes.
		return newPainterFromBytes(bytes, quality, createGlTarget());
	}

	@Override
	public void loadImage(Callback runnable, LoadSource source, ScaleMode quality) {
		// Joins the same FIFO load queue as bitmaps, sounds and music.
		enqueueLoad(runnable, AssetType.IMAGE, source, quality, null);
	}
	
	@Override
	public Surface createBorder(int width, int height, ScaleMode quality) {
		// Delegates to GlSupport with the given size and scale mode.
		return GlSupport.createSurface(width, height, quality);
	}

	public abstract Surface decodeSpriteSheet(byte[] bytes, ScaleMode quality);

	@Override
	public abstract Renderable decodeModel(byte[] bytes, ScaleMode quality);

	public abstract Sized createBorderFromBytes(byte[] bytes, ScaleMode quality);
	
	/**
	 * In the browser each pixel is copied into an RGBA8888 Pixmap: & 0xFF turns the signed byte
	 * into 0..255, and /255f scales that to 0..1, so a byte of -1 becomes 255 and then 1.0.
	 * Elsewhere the bitmap data is wrapped by the GL buffer factory and registered with
	 * Buffers.track.
	 */
	private Object toPlatformImage(Bitmap bitmap) {
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// LibGDX Pixmap
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixmap.setColor((bitmap.getRed(x, y) & 0xFF)/255f, (bitmap.getGreen(x, y) & 0xFF)/255f, (bitmap.getBlue(x, y) & 0xFF)/255f, (bitmap.getAlpha(x, y) & 0xFF)/255f);
					pixmap.drawPixel(x, y);
				}
			}
			return pixmap;
			
		} else {
			// NIO buffer
			ByteBuffer buffer = GlSupport.bufferFactory.wrap(bitmap.getData());
			Buffers.track(buffer);
			return buffer;
		}
	}
	
	private void disposePlatformImage(Object nativeImage) {
		if (nativeImage instanceof Pixmap) {
			((Pixmap) nativeImage).dispose();
		}
	}

	@Override
	public void loadSound(Callback runnable, LoadSource source, Handle handle) {
		// Audio requests carry no scale mode; the handle goes to the sound loaders when the
		// request is popped.
		enqueueLoad(runnable, AssetType.SOUND, source, null, handle);
	}

	@Override
	public void loadMusic(Callback runnable, LoadSource source, Handle handle) {
		enqueueLoad(runnable, AssetType.MUSIC, source, null, handle);
	}

	// graphics initialization ...
	
	protected Preloader createPreloader(Bitmap[] images, int[] sizes, int numCores, int numMB) {
		// The images, sizes, core count and megabytes are all ignored; every call returns a new
		// CompletionListener.
		return new CompletionListener(this);
	}
	
	protected void releaseListener(Preloader listener) {
		// override by subclass maybe
	}
	
	//////////////////////////// app lifecycle stuff ////////////////////////////
	
	protected void onBeforeRender() {
	}
	
	protected void onAfterRender() {
	}
		
	///////////////////////////////////////////////////////
	// file IO
	///////////////////////////////////////////////////////

	@Override
	public boolean isCompatible(StoreType type) {
		// LOCAL is compatible only on desktop, ASSET always, STORE_HOME when external storage
		// exists, and the three STORE types below it when local storage exists; any other type
		// throws.
		switch (type) {
			case LOCAL:
				return Gdx.app.getType() == ApplicationType.Desktop;
			case ASSET:
				return true;
			case STORE_HOME:
				return Gdx.files.isExternalStorageAvailable();
			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP:
				return Gdx.files.isLocalStorageAvailable();
		}
		throw new RuntimeException("Not implemented for " + type + ".");
	}

	@Override
	public boolean supports(StoreType type) {
		// Requires compatibility first; ASSET is compatible but never supported here, and the
		// other types are supported whenever compatible.
		if (isCompatible(type)) {
			// default
			switch (type) {
				case LOCAL:
					return Gdx.app.getType() == ApplicationType.Desktop;
				case ASSET:
					return false;
				case STORE_HOME:
					return true;
				case STORE_CONF:
				case STORE_BASE:
				case STORE_TEMP:
					return true;
			}
			throw new RuntimeException("Not implemented for " + type + ".");
		}
		return false;
	}

	@Override
	protected String getAppBase() {
		return "user";
	}

	public GdxFile createFileHandle(StoreType type, String path) {
		// Every call builds a new handle; false is passed as the third argument each time.
		return new GdxFile(type, path, false);
	}

	@Override
	public long measure(StoreType type) {
		// Supported stores report 5 MB in the browser and 500 MB elsewhere; unsupported ones
		// report 0.
		if (supports(type)) {
			// default
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return 5L*SizeUnit.MB.getBytes(); // 5MB in browsers
			} else {
				return 500L*SizeUnit.MB.getBytes();
			}
		}
		return 0;
	}

	@Override
	public long measureWidth(StoreType type) {
		// Returns the same figures as measure(): 5 MB in the browser, 500 MB elsewhere, 0 when
		// unsupported.
		if (supports(type)) {
			// default
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return 5L*SizeUnit.MB.getBytes(); // 5MB in browsers
			} else {
				return 500L*SizeUnit.MB.getBytes();
			}
		}
		return 0; // no value since not supported
	}
	
	@Override
	public Connection openConnection(String address) {
		// A new PlainPath is built for each address; nothing is opened here beyond that object.
		return new PlainPath(address);
	}
	
	@Override
	protected final void browse(String address) {
		// browse and openUrl below both hand the address straight to libGDX's openURI.
		Gdx.net.openURI(address);
	}
	
	@Override
	public void openUrl(String address) {
		Gdx.net.openURI(address);
	}

	@Override
	public StyleSheet getStyleSheet() {
		// A new instance is built on every call; nothing is cached.
		return SecureRandomGenerator.create();
	}

	@Override
	public FileHandle findValue(StoreType type, String path) {
		// Works the same as createFileHandle, so each lookup returns a new handle.
		return createFileHandle(type, path);
	}

}
