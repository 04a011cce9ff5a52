package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Cursor.SystemCursor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.d.numeric.ByteUnit;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.color.ColorBuffers;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.Lifecycle;
import com.elvovex.lib.boot.identity.Node;
import com.elvovex.lib.boot.identity.DefaultNode;
import com.elvovex.lib.boot.identity.Environment;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.logging.Logger2;
import com.elvovex.lib.boot.logging.LoggerHolder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderPool;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.tile.ScalableTile;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleMarker;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.tile.Tile;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.control.tool.layout.display.Margins;
import com.elvovex.lib.boot.input.AbstractKeyboardInput;
import com.elvovex.lib.boot.input.KeyboardInput;
import com.elvovex.lib.boot.core.device.input.MouseCursor;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.plaf.impl.PlatformBase;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlBindings;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlInfo;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;
import com.elvovex.lib.boot.plaf.impl.support.util.NativeBuffers;
import com.elvovex.lib.boot.plaf.impl.gdx.device.ClipboardService;
import com.elvovex.lib.boot.plaf.impl.gdx.device.DesktopDisplay;
import com.elvovex.lib.boot.plaf.impl.gdx.device.DisplayMonitor;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxDevice;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxFile;
import com.elvovex.lib.boot.plaf.impl.gdx.device.GdxGl20;
import com.elvovex.lib.boot.plaf.impl.gdx.device.LibGdxLogger;
import com.elvovex.lib.boot.plaf.impl.gdx2.PlafStub;

import java.nio.ByteBuffer;

/**
 * libGDX implementation of the platform.
 */
public abstract class PlatformLibGDX extends PlatformBase implements ApplicationListener {

	/** Launch configuration. */
	protected final LaunchConfig config;

	private boolean rendered = false;
	
	private int frameCount = 0;
	private final Object frameLock = new Object();
	
	private final Lifecycle lifecycle;
	
	private boolean crashed = false;
	private AppWindow window = null;
	
	/** The environment. */
	protected Environment environment;
	/** The logger. */
	protected Logger2 logger;
	/** The clipboard. */
	protected Node clipboard;
	/** Elapsed render time in seconds. */
	protected double elapsed;
	/** The display. */
	protected DesktopDisplay display;
	
	// constructor
	
	protected PlatformLibGDX(LaunchConfig config, Lifecycle lifecycle) {
		super(config);
		
		this.config = config;
		this.lifecycle = lifecycle;
	}
	
	// debug mode
	
	@Override
	public void setDebugMode(boolean enable) {
		// release resources!
		releaseResources();
		
		// set logger null, if in debug mode
		if (enable) {
			LoggerHolder.setLogger(null);
		}
	}

	// libGDX Listener interface
	
	/** The start nano time of this host. */
	private long startNanos;
	
	/** Returns the name of the system's locale (e.g. "en_US"); null if unknown. */
	protected String getLocaleName() {
		return null;
	}

	/** Returns the locale of this platform. */
	protected abstract Locale getLocale();
	
	/** Returns the platform. */
	protected final Platform getPlatform()
	{
		switch (Gdx.app.getType()) {
      		case Android:{
        		return Platform.MOVABLE_ANDROID;
      		}
      		case Desktop:{
				String name = System.getProperty("os.name");
        		return Platform.fromOsName(name);
      		}
      		case HeadlessDesktop:{
				String name = System.getProperty("os.name");
        		return Platform.fromOsName(name);
      		}
      		case iOS:{
        		return Platform.MOVABLE_IOS;
      		}
      		case WebGL:{
        		String name = System.getProperty("os.name");
  		        PlatformCategory category = Platform.fromOsName(name).getCategory();
              	return category == PlatformCategory.DESKTOP ? Platform.BROWSER_POTENT : Platform.BROWSER;
      		}
      		default:{
        		throw new RuntimeBootException("Application type not implemented: " + Gdx.app.getType());
      		}
    	}
	}
	
	/** Returns the name of the operating system; null if unknown. */
	protected abstract String getOsName();
	
	/** Returns the version of the operating system; null if unknown. */
	protected abstract String getOsVersion();
	
	/** Returns the architecture of the operating system; null if unknown. */
	protected abstract String getOsArchitecture();
	
	/** Returns the processor description; null if unknown. */
	protected abstract String getCpuName();
	
	/** Returns the device model; null if unknown. */
	protected abstract String getDeviceModel();
	
	/** Returns the device manufacturer; null if unknown. */
	protected abstract String getDeviceVendor();
	
	/** Returns the name of the device (host name); null if unknown. */
	protected abstract String getHostName();

	/** Returns the description of the runtime (backend and virtual machine). */
	protected abstract String getSystemDescription();
	
	/** Initializes the global runtime. */
	protected abstract void initRuntime();

	/** Blocks the calling thread for the given number of milliseconds. */
	public abstract void sleep(long millis);
	
	/** Creates the node engine/environment. */
	protected final void createEnvironment() {
		// create environment
		environment = new PlatformRecord(this, config.label, config.keywords, getLocaleName(), getLocale(), config.path, getPlatform(), getOsName(), getOsVersion(), 
				getOsArchitecture(), getCpuName(), getDeviceModel(), getDeviceVendor(), getHostName(), 
				getSystemDescription(), getMaxMemory());
		
		// create render-compatible worker thread pool
		renderPool = new RenderPool();
	}
	
	/** Releases all resources. */
	protected abstract void releaseResources();
	
	private long nextReport;

	@Override
	public void create() {
		// start time, shifted back by 30 days
		startNanos = System.nanoTime() - 30L * 24 * 60 * 60 * 1000L * 1000L * 1000L;
		
	    // The runtime is initialized and this platform is registered with BootController before
	    // createEnvironment(). getPlatform() and the PlatformRecord constructor run after these
	    // calls.
	    initRuntime();
	    BootController.setPlaf(this);

	    // create node engine
	    createEnvironment();

	    // set next report
	    nextReport = getUptimeMillis() + 30000L; // in 30 sec, report all...
		
		// start logging
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		// The logger is installed after the environment exists. Log calls made before this point
		// go to whatever logger LoggerHolder held before.
		logger = new LibGdxLogger();
		LoggerHolder.setLogger(logger);
		
		// init clipboard
		if (Gdx.app.getClipboard() == null) {
			clipboard = new DefaultNode();
		} else {
			clipboard = new ClipboardService();
		}
		
		// init GL
		GlContext.initialize(createBackend());
		
		// init display
		DisplayMonitor monitor = new DisplayMonitor(Gdx.graphics.getPrimaryMonitor());
		// The monitor is registered before the display is built from it, so DesktopDisplay
		// receives a monitor that is already known to the platform.
		addMonitor(monitor);
		
		// display
		elapsed = 0.0;
		display = new DesktopDisplay(this, monitor, config.settings);

		// keyboard
		boolean onscreenKeys = Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS;
		OnscreenKeyboardListener onscreenKeyboardListener = new OnscreenKeyboardListener(this, onscreenKeys);
		addSensor(onscreenKeyboardListener);

		// mouse
		ThreadOwnerHolder mouseHandler = new ThreadOwnerHolder(this);
		addSensor(mouseHandler);

		// touch
		BufferListener touchHandler = new BufferListener(this);
		addSensor(touchHandler);

		// mobile device?
		mobile = hasTouchInput() ? (Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS) : false;
		
		// default device
		addStyle(new GdxDevice());

		// input system
		InputHandler inputHandler = new InputHandler(this, mouseHandler, touchHandler, onscreenKeyboardListener);
		Gdx.input.setInputProcessor(inputHandler);
		// The BACK key is caught, so on Android it reaches the input handler instead of closing
		// the app.
		Gdx.input.setCatchKey(Keys.BACK, true);

		// desktop: keyboard repeat
		if (getPlatform().getCategory() == PlatformCategory.DESKTOP) {
			// Key repeat is scheduled on the render pool only for desktop platforms. On mobile,
			// the onscreen keyboard is left to repeat on its own.
			schedule(new KeyRepeater(this, onscreenKeyboardListener));
		}
		
		// create audio devices
		for (String name: Gdx.audio.getAvailableOutputDevices()) {
			addStyle(new PlafStub(name));
		}
	    
		// delete temporary files older than one week
		deleteOldTempFiles(7L * 24 * 60 * 60 * 1000L);
		
		// debug listener
		KeyboardInput keyboard = getPrimaryInput();
		if (keyboard != null) {
			keyboard.addListener(new DebugKeyListener(this, keyboard));
		}

		// initialize (lifecycle starts updatables) ...
		lifecycle.initialize();

		// first resize...
		resize(Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight());

		// we are alive...
		lifecycle.unmute();
	}

	public void resize(int width, int height) {
		// display is null before create() and after dispose(). A resize that arrives at those
		// times is ignored.
		if (display != null) {
			display.onWindowResized(width, height);
		}			
	}

	public void resume() {
		// A resume before any frame has been rendered does nothing. This skips the resume that can
		// follow the first create().
		if (rendered) {
			// debug: F12 held on resume recreates everything via dispose & create
			KeyboardInput keyboard = getPrimaryInput();
			// This path is debug only. If F12 is held while the app resumes, the whole platform is
			// torn down and rebuilt through dispose() and create(), instead of just being unmuted.
			boolean f12 = keyboard != null && config.mode.isDevel() && keyboard.getState().isAltDown() && keyboard.getState().isPressed(Key.F12);
			if (f12) {
				dispose();
				create();
			} else {
				// unmute
				lifecycle.unmute();
			}
		}
	}

	@Override
	public void render() {
		rendered = true;
		// elapsed accumulates frame deltas in seconds and is passed to every display.render()
		// call.
		elapsed += Gdx.graphics.getDeltaTime();

		long now = getUptimeMillis();
		// After a crash, render-pool workers are no longer ticked. Only the crash dialog keeps
		// drawing.
		if (!crashed) {
			try {
				renderPool.tick();
			} catch (Throwable e) {
				Log.error(e, "Application has crashed (render).");
				handleCrash(e);
			}
		}

		// report memory usage and threads
		if (now >= nextReport) {
			// The next deadline is taken from a fresh uptime reading, so a slow frame does not
			// make reports pile up.
			nextReport = getUptimeMillis() + 60000L; // Do this every minute.
			if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				// render worker statistics
				Log.info("Workers (Render): " + renderPool.size());
			
				// thread worker statistics
				Log.info("Workers (Thread): " + getBusyWorkerCount() + "/" + getWorkerThreadCount());
				
				// very basic memory logging
				Log.info("Memory Usage: " + PrefixFormatter.DECIMAL.formatRange(getHost().getUsedMemory(), ByteUnit.MB, 0, getHost().getMaxMemory()));
			}
		}

		// determine if we should process any new load
		int limit;
		// This caps how many load tasks may be in flight at once. Desktop allows 8 before
		// initialization and 128 after it; every other platform allows 2.
		if (getHost().getPlatform().getCategory() == PlatformCategory.DESKTOP) {
			if (initialized) {
				limit = 128;
			} else {
				limit = 8;
			}
		} else {
			limit = 2;
		}
		
		// process loading (and decoding) pool...
		boolean process = true;
		// Tasks are popped until the in-flight count reaches the limit or the queue is empty.
		// activeWork rises in processLoad() and falls only in onLoadComplete(), so this loop never
		// waits for a task to finish.
		while (process) {
			process = false;
			
			// The queue test is done under workLock because enqueue() and onLoadComplete() can
			// change the lists and the counter from other threads.
			synchronized(workLock) {
				if (!crashed && (activeWork < limit) && (callbacks.size() > 0)) {
					process = true;
				}
			}

			if (process) {
				if (!crashed) {
					processLoad();
				}
			}
		}

		// crash?
		if (crashed) {
			// display crash dialog
			display.setListener(window);
			display.layout();
			display.render(elapsed);
		} else {
			// process update & render as usual
			try {
				lifecycle.update();
				display.render(elapsed);
			} catch (Throwable e) {
				Log.error(e, "Application has crashed (update).");
				handleCrash(e);
			}
		}
		
		// OpenGL log messages (always in debug, otherwise every 60 frames)
		if (config.mode.isDevel() || ((frameCount % 60) == 0)) {
			// log messages...
			GlContext.logMessage("PlatformLibGDX.render()");
		}

		// new frame
		synchronized (frameLock) {
			// frameCount is guarded by frameLock because getFrameCount() may be read from other
			// threads. The frames counter below is not guarded and only counts calls.
			frameCount++;
		}

		// update cursor animation
		updateCursorAnimation();
		
		// count rendered frames
		frames++;
	}

	void handleCrash(Throwable e) {
		// we have a crash state!
		crashed = true;
		
		// create crash window
		UiFactory.initialize();
		window = UiFactory.getCurrent();

		// show crash dialog surface
		window.setContent(CrashReport.createCrashDialog(e));
	}
	
	@Override
	public void pause() {
		// mute...
		lifecycle.mute();
	}

	@Override
	public void dispose() {
		// remove user input handlers
		Gdx.input.setInputProcessor(null);

		// shutdown services...
		lifecycle.shutdown();

		// remove all inputs
		clearSensors();

		// a quick wait for any async file loads
		try {
			// This waits a fixed 250 ms to let async file loads settle. An interrupt is only
			// logged, and teardown continues.
			Thread.sleep(250);
		} catch (InterruptedException e) {
			Log.error(e, "Error during end.");
		}

		// release all resources
		releaseResources();

		// stop update logic
		renderPool.stop();
		
		// release all resources
		clearPlugins();
		clearRecorders();
		
		// sound & music
		clearPluginTypes();
		clearAddresses();
		
		// storage
		clearPending();

		// control
		display = null;
		clearMonitors();

		// release GL resources
		GlContext.dispose();
		clipboard = null;
		environment = null;
	}

	/**
	 * This maps a libGDX key code to a Key and forwards it. A code with no mapping is logged and
	 * returns false, and the listener is not called.
	 */
	boolean dispatchKeyCode(AbstractKeyboardInput input, int key, boolean down) {
		Key keyCode = null;
		switch (key) {
			case Keys.UNKNOWN: keyCode = Key.UNKNOWN; break;
			case Keys.NUM_0:   keyCode = Key.N0; break;
			case Keys.NUM_1:   keyCode = Key.N1; break;
			case Keys.NUM_2:   keyCode = Key.N2; break;
			case Keys.NUM_3:   keyCode = Key.N3; break;
			case Keys.NUM_4:   keyCode = Key.N4; break;
			case Keys.NUM_5:   keyCode = Key.N5; break;
			case Keys.NUM_6:   keyCode = Key.N6; break;
			case Keys.NUM_7:   keyCode = Key.N7; break;
			case Keys.NUM_8:   keyCode = Key.N8; break;
			case Keys.NUM_9:   keyCode = Key.N9; break;
			case Keys.A:       keyCode = Key.A; break;
			case Keys.ALT_LEFT: keyCode = Key.ALT_LEFT; break;
			case Keys.ALT_RIGHT: keyCode = Key.ALT_RIGHT; break;
			case Keys.APOSTROPHE: keyCode = Key.APOSTROPHE; break;
			case Keys.AT: keyCode = Key.AT_MARK; break;
			case Keys.B:       keyCode = Key.B; break;
			case Keys.BACK:    keyCode = Key.BACK; break;
			case Keys.BACKSLASH: keyCode = Key.BACKSLASH; break;
			case Keys.BACKSPACE: keyCode = Key.BACKSPACE; break;
			case Keys.BUTTON_A: keyCode = Key.BUTTON_A; break;
			case Keys.BUTTON_B: keyCode = Key.BUTTON_B; break;
			case Keys.BUTTON_C: keyCode = Key.BUTTON_C; break;
			case Keys.BUTTON_L1: keyCode = Key.BUTTON_L1; break;
			case Keys.BUTTON_L2: keyCode = Key.BUTTON_L2; break;
			case Keys.BUTTON_MODE: keyCode = Key.BUTTON_MODE; break;
			case Keys.BUTTON_R1: keyCode = Key.BUTTON_R1; break;
			case Keys.BUTTON_R2: keyCode = Key.BUTTON_R2; break;
			case Keys.BUTTON_SELECT: keyCode = Key.BUTTON_SELECT; break;
			case Keys.BUTTON_START: keyCode = Key.BUTTON_START; break;
			case Keys.BUTTON_THUMBL: keyCode = Key.BUTTON_THUMB_L; break;
			case Keys.BUTTON_THUMBR: keyCode = Key.BUTTON_THUMB_R; break;
			case Keys.BUTTON_X: keyCode = Key.BUTTON_X; break;
			case Keys.BUTTON_Y: keyCode = Key.BUTTON_Y; break;
			case Keys.BUTTON_Z: keyCode = Key.BUTTON_Z; break;
			case Keys.C:       keyCode = Key.C; break;
			case Keys.CALL:    keyCode = Key.CALL; break;
			case Keys.CAMERA:  keyCode = Key.CAMERA; break;
			case Keys.CAPS_LOCK: keyCode = Key.CAPS_LOCK; break;
			case Keys.BUTTON_CIRCLE: keyCode = Key.CIRCLE; break;
			case Keys.CLEAR:   keyCode = Key.CLEAR; break;
			case Keys.COLON:   keyCode = Key.COLON; break;
			case Keys.COMMA:   keyCode = Key.COMMA; break;
			case Keys.CONTROL_LEFT: keyCode = Key.CONTROL_LEFT; break;
			case Keys.CONTROL_RIGHT: keyCode = Key.CONTROL_RIGHT; break;
			case Keys.D:       keyCode = Key.D; break;
			case Keys.FORWARD_DEL: keyCode = Key.DELETE; break;
			case Keys.DOWN:    keyCode = Key.ARROW_DOWN; break;
			case Keys.DPAD_CENTER: keyCode = Key.ARROW_CENTER; break;
			case Keys.E:       keyCode = Key.E; break;
			case Keys.END:     keyCode = Key.END; break;
			case Keys.ENDCALL: keyCode = Key.CALL_END; break;
			case Keys.ENTER:{
				keyCode = Key.ENTER;
				break;
			}
			case Keys.ENVELOPE: keyCode = Key.ENVELOPE; break;
			case Keys.EQUALS:   keyCode = Key.EQUAL; break;
			case Keys.ESCAPE:   keyCode = Key.ESCAPE; break;
			case Keys.EXPLORER: keyCode = Key.EXPLORER; break;
			case Keys.F:        keyCode = Key.F; break;
			case Keys.F1:       keyCode = Key.F1; break;
			case Keys.F2:       keyCode = Key.F2; break;
			case Keys.F3:       keyCode = Key.F3; break;
			case Keys.F4:       keyCode = Key.F4; break;
			case Keys.F5:       keyCode = Key.F5; break;
			case Keys.F6:       keyCode = Key.F6; break;
			case Keys.F7:       keyCode = Key.F7; break;
			case Keys.F8:       keyCode = Key.F8; break;
			case Keys.F9:       keyCode = Key.F9; break;
			case Keys.F10:      keyCode = Key.F10; break;
			case Keys.F11:      keyCode = Key.F11; break;
			case Keys.F12:      keyCode = Key.F12; break; // debug reset
			case Keys.F13:      keyCode = Key.F13; break;
			case Keys.F14:      keyCode = Key.F14; break;
			case Keys.F15:      keyCode = Key.F15; break;
			case Keys.F16:      keyCode = Key.F16; break;
			case Keys.F17:      keyCode = Key.F17; break;
			case Keys.F18:      keyCode = Key.F18; break;
			case Keys.F19:      keyCode = Key.F19; break;
			case Keys.F20:      keyCode = Key.F20; break;
			case Keys.F21:      keyCode = Key.F21; break;
			case Keys.F22:      keyCode = Key.F22; break;
			case Keys.F23:      keyCode = Key.F23; break;
			case Keys.F24:      keyCode = Key.F24; break;
			case Keys.FOCUS:    keyCode = Key.FOCUS; break;
			case Keys.G:        keyCode = Key.G; break;
			case Keys.GRAVE:    keyCode = Key.GRAVE; break;
			case Keys.H:        keyCode = Key.H; break;
			case Keys.HEADSETHOOK: keyCode = Key.HEADSET_HOOK; break;
			case Keys.HOME:   keyCode = Key.HOME; break;
			case Keys.INSERT: keyCode = Key.INSERT; break;
			case Keys.I:      keyCode = Key.I; break;
			case Keys.J:      keyCode = Key.J; break;
			case Keys.K:      keyCode = Key.K; break;
			case Keys.L:      keyCode = Key.L; break;
			case Keys.LEFT:        keyCode = Key.ARROW_LEFT; break;
			case Keys.LEFT_BRACKET: keyCode = Key.LEFT_BRACKET; break;
			case Keys.M:           keyCode = Key.M; break;
			case Keys.MEDIA_FAST_FORWARD: keyCode = Key.MEDIA_FORWARD; break;
			case Keys.MEDIA_NEXT:        keyCode = Key.MEDIA_NEXT; break;
			case Keys.MEDIA_PLAY_PAUSE: keyCode = Key.MEDIA_PAUSE; break;
			case Keys.MEDIA_PREVIOUS:   keyCode = Key.MEDIA_PREV; break;
			case Keys.MEDIA_REWIND:     keyCode = Key.MEDIA_REWIND; break;
			case Keys.MEDIA_STOP:       keyCode = Key.MEDIA_STOP; break;
			case Keys.MENU:             keyCode = Key.MENU; break;
			case Keys.MINUS:            keyCode = Key.MINUS; break;
			case Keys.MUTE: keyCode = Key.MUTE; break;
			case Keys.N:   keyCode = Key.N; break;
			case Keys.NOTIFICATION: keyCode = Key.NOTIFICATION; break;
			case Keys.NUM: keyCode = Key.NUM; break;
			case Keys.NUMPAD_0: keyCode = Key.NUMPAD_N0; break;
			case Keys.NUMPAD_1: keyCode = Key.NUMPAD_N1; break;
			case Keys.NUMPAD_2: keyCode = Key.NUMPAD_N2; break;
			case Keys.NUMPAD_3: keyCode = Key.NUMPAD_N3; break;
			case Keys.NUMPAD_4: keyCode = Key.NUMPAD_N4; break;
			case Keys.NUMPAD_5: keyCode = Key.NUMPAD_N5; break;
			case Keys.NUMPAD_6: keyCode = Key.NUMPAD_N6; break;
			case Keys.NUMPAD_7: keyCode = Key.NUMPAD_N7; break;
			case Keys.NUMPAD_8: keyCode = Key.NUMPAD_N8; break;
			case Keys.NUMPAD_9: keyCode = Key.NUMPAD_N9; break;
			case Keys.NUMPAD_DIVIDE: keyCode = Key.NUMPAD_DIV; break;
			case Keys.NUMPAD_MULTIPLY: keyCode = Key.NUMPAD_MUL; break;
			case Keys.NUMPAD_SUBTRACT: keyCode = Key.NUMPAD_SUB; break;
			case Keys.NUMPAD_ADD: keyCode = Key.NUMPAD_ADD; break;
			case Keys.NUMPAD_DOT: keyCode = Key.NUMPAD_DOT; break;
			case Keys.NUMPAD_COMMA: keyCode = Key.NUMPAD_COMMA; break;
			case Keys.NUMPAD_ENTER: keyCode = Key.NUMPAD_ENTER; break;
			case Keys.NUMPAD_EQUALS: keyCode = Key.NUMPAD_EQUAL; break;
			case Keys.NUMPAD_LEFT_PAREN: keyCode = Key.NUMPAD_LEFT_PAREN; break;
			case Keys.NUMPAD_RIGHT_PAREN: keyCode = Key.NUMPAD_RIGHT_PAREN; break;
			case Keys.NUM_LOCK: keyCode = Key.NUM_LOCK; break;
			case Keys.O: keyCode = Key.O; break;
			case Keys.P: keyCode = Key.P; break;
			case Keys.PAGE_DOWN: keyCode = Key.PAGE_DOWN; break;
			case Keys.PAGE_UP: keyCode = Key.PAGE_UP; break;
			case Keys.PAUSE: keyCode = Key.PAUSE; break;
			case Keys.PERIOD: keyCode = Key.PERIOD; break;
			case Keys.PICTSYMBOLS: keyCode = Key.PICTURE; break;
			case Keys.PLUS:   keyCode = Key.PLUS; break;
			case Keys.POUND:  keyCode = Key.POUND; break;
			case Keys.POWER:  keyCode = Key.POWER; break;
			case Keys.PRINT_SCREEN: keyCode = Key.PRINT_SCREEN; break;
			case Keys.Q: keyCode = Key.Q; break;
			case Keys.R:       keyCode = Key.R; break;
			case Keys.RIGHT: keyCode = Key.ARROW_RIGHT; break;
			case Keys.RIGHT_BRACKET: keyCode = Key.RIGHT_BRACKET; break;
			case Keys.S:      keyCode = Key.S; break;
			case Keys.SCROLL_LOCK: keyCode = Key.SCROLL_LOCK; break;
			case Keys.SEARCH: keyCode = Key.SEARCH; break;
			case Keys.SEMICOLON:  keyCode = Key.SEMICOLON; break;
			case Keys.SHIFT_LEFT:  keyCode = Key.SHIFT_LEFT; break;
			case Keys.SHIFT_RIGHT: keyCode = Key.SHIFT_RIGHT; break;
			case Keys.SLASH:   keyCode = Key.SLASH; break;
			case Keys.SOFT_LEFT:  keyCode = Key.SOFT_LEFT; break;
			case Keys.SOFT_RIGHT: keyCode = Key.SOFT_RIGHT; break;
			case Keys.SPACE:      keyCode = Key.SPACE; break;
			case Keys.STAR:       keyCode = Key.STAR; break;
			case Keys.SWITCH_CHARSET: keyCode = Key.SWITCH_CHARSET; break;
			case Keys.SYM:        keyCode = Key.SYM; break;
			case Keys.T:       keyCode = Key.T; break;
			case Keys.TAB:     keyCode = Key.TAB; break;
			case Keys.U:       keyCode = Key.U; break;
			case Keys.UP:      keyCode = Key.ARROW_UP; break;
			case Keys.V:       keyCode = Key.V; break;
			case Keys.VOLUME_DOWN: keyCode = Key.VOLUME_DOWN; break;
			case Keys.VOLUME_UP: keyCode = Key.VOLUME_UP; break;
			case Keys.W:       keyCode = Key.W; break;
			// A code of -1 maps to ANY_KEY.
			case Keys.ANY_KEY: keyCode = Key.ANY_KEY; break;
			case Keys.X:       keyCode = Key.X; break;
			case Keys.Y:       keyCode = Key.Y; break;
			case Keys.Z:       keyCode = Key.Z; break;
		}
		
		// handle output
		if (keyCode != null) {
			input.onKey(keyCode, down);
			return true;
		} else {
			Log.error("Key code not implemented: " + key);
			return false;
		}
	}
	
	// containers for the load queue (parallel lists, one entry per task)
	private final ObjectList callbacks = new ObjectList(64);
	private final ObjectList assetTypes = new ObjectList(64);
	private final ObjectList handles = new ObjectList(64);
	private final ObjectList scaleModes = new ObjectList(64);
	private final ObjectList smoothFlags = new ObjectList(64);
	private final ObjectList atlases = new ObjectList(64);
	private final ObjectList labels = new ObjectList(64);
	
	/**
	 * Enqueues a load task into the load pool. The final load pool handler will
	 * be executed when applicable on the node engine thread. 
	 */
	protected void enqueue(Callback callback, AssetType type, Handle handle, ScaleMode scaleMode, Atlas atlas, boolean smooth, com.elvovex.lib.boot.audio.Handle label) {
		// The seven lists are parallel: index i in each describes the same task. They must always
		// be appended in this order under workLock, and processLoad() removes index 0 from each to
		// keep them aligned.
		synchronized(workLock) {
			callbacks.add(callback);
			assetTypes.add(type);
			handles.add(handle);
			scaleModes.add(scaleMode);
			// The flag is boxed to Boolean here and unboxed in processLoad(), so a task must
			// always add a value to this list.
			smoothFlags.add(smooth);
			atlases.add((TextureAtlas)atlas);
			labels.add(label);
		}
	}
	
	private final Object workLock = new Object(); 
	
	// the number of active load workers
	private int activeWork = 0;
	
	/** Processes the next load task. */
	private void processLoad() {
		Callback callback;
		AssetType type;
		Handle handle;
		ScaleMode scaleMode;
		boolean smooth;
		TextureAtlas atlas;
		com.elvovex.lib.boot.audio.Handle label;

		synchronized(workLock) {
			// The counter is raised before the pop. Every path that starts a load is expected to
			// end in onLoadComplete() to lower it again; otherwise the limit in render() fills up.
			activeWork++;
			
			// pop from queue
			callback = (Callback)callbacks.remove(0);
			type = (AssetType)assetTypes.remove(0);
			handle = (Handle)handles.remove(0);
			scaleMode = (ScaleMode)scaleModes.remove(0);
			smooth = (Boolean)smoothFlags.remove(0);
			atlas = (TextureAtlas)atlases.remove(0);
			label = (com.elvovex.lib.boot.audio.Handle)labels.remove(0);
		}
		Log.info("Loading ... " + handle);

		// Progress is reported as 0 before the actual load begins.
		callback.update(0.0f);
		
		// sound & music done directly
		if ((type == AssetType.SOUND) || (type == AssetType.MUSIC)) {
			switch (type) {
				case SOUND:{
					if (handle instanceof GdxFile) {
						// libGDX file: load on the render pool
						schedule(new SoundLoader(this, handle, callback, label));
					} else {
						// other handles: load the bytes first
						Loader.loadBytes(new SoundLoadCallback(this, callback, label, handle), handle);
					}
					break;
				}
				case MUSIC:{
					if (handle instanceof GdxFile) {
						// libGDX file: load on the render pool
						schedule(new MusicLoadRunnable(this, handle, callback, label));
					} else {
						// other handles: load the bytes first
						Loader.loadBytes(new MusicLoadCallback(this, callback, label, handle), handle);
					}
					break;
				}
				default:{
					throw new RuntimeBootException("Callback type not implemented: " + type);
				}
			}
		} else {
			// don't load in webgl the image but deal with it on node thread
			if ((Gdx.app.getType() == ApplicationType.WebGL) && (handle instanceof GdxFile)) {
				Gdx.app.postRunnable(new ImageDecodeTask(this, handle, type, callback, scaleMode, atlas, smooth));
			} else {
				// native load
				FilteredReader.wrap(BufferedStreamReader.create(handle.getInput()))
					.accept(new GraphicLoadCallback(this, type, callback, scaleMode, atlas, smooth, handle));
			}
		}
	}
	
	void onLoadComplete() {
		synchronized(workLock) {
			activeWork--;
		}
	}

	/** Returns the version suffix (optional). */
	protected String getVersionSuffix() {
		return null;
	}
	
	// graphics backend
	
	@Override
	protected String getExtraInfo() {
		return
			"  Customized Settings:\n" +
			"    context.scaler = " + config.settings;
	}
	
	@Override
	protected String getBackend() {
		return "libGDX-1.12.0" + (getVersionSuffix() != null ? " (" + getVersionSuffix() + ")" : "");
	}
	
	/** Creates the OpenGL backend to use. */
	protected GlBindings createBackend() {
		return new GdxGl20();
	}
	
	// NodeEngine=PlatformX implementation

	/** The liaison to the host. */
	@Override
	public Environment getHost() {
		return environment;
	}
	
	@Override
	public Logger2 getLogger() {
		return logger;
	}
	
	/** Seconds elapsed since the start time. */
	@Override
	public double getUptimeSeconds() {
		return (System.nanoTime() - startNanos) / 1000000000.0;
	}
	
	/** The current unix time in milliseconds. */
	@Override
	public final long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	/** Milliseconds elapsed since the start time. */
	@Override
	public long getUptimeMillis() {
		return (System.nanoTime() - startNanos) / 1000000L;
	}

	/** Microseconds elapsed since the start time. */
	@Override
	public long getUptimeMicros() {
		return (System.nanoTime() - startNanos) / 1000L;
	}
	
	/** Returns the clipboard. */
	@Override
	public Node getFileManager() {
		return clipboard;
	}
	
	/** The number of frames rendered. */
	@Override
	public long getRenderedFrames() {
		return frames;
	}
	
	// execute
	
	// frames
	private long frames;
	
	// rendering
	private RenderPool renderPool;
	
	@Override
	public final void schedule(Worker worker) {
		renderPool.schedule(worker);
	}
	
	protected final int getFrameCount() {
		synchronized (frameLock) {
			return frameCount;
		}
	}
	
	@Override
	public void exit() {
		Log.debug("Exiting program via exeQuit()...");
		Gdx.app.exit();
	}
	
	@Override
	protected String getImageAllocator() {
		return GlContext.textureStats();
	}
	
	final Margins defaultMargins = new SafeAreaInsets(this);
	Margins customMargins = null;

	/** The margins of the drawable area: the custom margins if set, else the safe area insets. */
	public Margins getSourceViewport() {
		return customMargins != null ? customMargins : defaultMargins;
	}

	/** The position of the window on the screen (-1 while there is no window). */
	public abstract int getWindowX();

	public abstract int getWindowY();

	/** Moves the window to the given position on the screen. */
	public abstract void setWindowPosition(int windowX, int windowY);

	/** True if the window has the input focus. */
	public abstract boolean isWindowFocused();
	
	@Override
	public Display getDisplay() {
		return display;
	}
	
	// texture atlas/builder operations

	/** Creates the texture atlas builder. */
	@Override
	protected Atlas createAtlas(String path, int width, int height, boolean linear, boolean mask, boolean repeat) {
		return GlContext.createAtlas(path, width, height, linear, mask, repeat);
	}
	
	@Override
	protected void storeAtlas(Atlas atlas) {
		GlContext.disposeAtlas((TextureAtlas)atlas);
	}
	
	/** Decodes the pixmap to an rgba byte array. */
	protected byte[] pixmapToBytes(com.badlogic.gdx.graphics.Pixmap image, boolean reverse) {
		// Layout: 1byte red + 1byte green + 1byte blue + 1byte alpha (rgba8888)
		
		Format format = image.getFormat();
		int width = image.getWidth();
		int height = image.getHeight();
		// The buffer holds 4 bytes per pixel. For example, 256 × 128 px gives 131,072 bytes.
		byte[] bytes = new byte[4 * width * height]; // 32-bit requires 4 bytes per pixel
		if (format == Format.RGBA8888) {
			// For RGBA8888 the bytes are copied from the pixmap as they are; reorderBytes() is
			// applied only when reverse is set.
			image.getPixels().get(bytes);
			
			// reverse bytes in int (switch from RGB alpha to alpha RGB)
			if (reverse) {
				ColorBuffers.reorderBytes(bytes);
			}
		} else {
			// other format like e.g. RGB565 --> need manual pixel readout
			
			// initial index
			int i = 0;

			// reversed byte order?
			if (reverse) {
				// read out individual pixels
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// getPixel() returns RGBA8888 with red in the top byte. For example,
						// 0x11223344 has red 0x11, green 0x22, blue 0x33 and alpha 0x44, and is
						// written here as 44 11 22 33.
						int argb = image.getPixel(x, y);
						
						// write bytes with alpha first
						bytes[i + 0] = (byte)(argb & 0xff); // alpha
						bytes[i + 1] = (byte)((argb >>> 24) & 0xff); // red
						bytes[i + 2] = (byte)((argb >>> 16) & 0xff); // green
						bytes[i + 3] = (byte)((argb >>> 8) & 0xff); // blue
						
						// increase index
						i += 4;
					}
				}
			} else {
				// read out individual pixels
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						// For the same pixel 0x11223344, the bytes are written as 11 22 33 44.
						int argb = image.getPixel(x, y);
						
						// write bytes with alpha last
						bytes[i + 0] = (byte)((argb >>> 24) & 0xff); // red
						bytes[i + 1] = (byte)((argb >>> 16) & 0xff); // green
						bytes[i + 2] = (byte)((argb >>> 8) & 0xff); // blue
						bytes[i + 3] = (byte)(argb & 0xff); // alpha
						
						// increase index
						i += 4;
					}
				}
			}
		}
		
		// just return array
		return bytes;
	}
	
	/** Decodes the pixmap to a direct ByteBuffer with rgba layout. */
	protected ByteBuffer pixmapToBuffer(com.badlogic.gdx.graphics.Pixmap pixels) {
		if (pixels.getFormat() == Format.RGBA8888) {
			// layout is correct, directly return internal buffer
			return pixels.getPixels();
		} else {
			// other format like e.g. RGB565 --> need manual pixel readout
			try {
				return NativeBuffers.toDirectBuffer(pixmapToBytes(pixels, false));
			} catch (OutOfMemoryError e) {
				Log.error(e, "Error creating pixmap buffer for pixmap with {0}x{1}px.", pixels.getWidth(), pixels.getHeight());
				
				// error handling...
				return bitmapToBuffer(ImageText.renderErrorImage("Error Creating Buffer: " + e, e));
			}
		}
	}
	
	/** Extracts a custom bitmap to ByteBuffer with rgba layout. */
	protected ByteBuffer bitmapToBuffer(Bitmap bitmap) {
		// Layout: Rgba8888 (reordered from argb8888 of custom bitmap)
		ByteBuffer buffer = NativeBuffers.toDirectBuffer(bitmap.rawData());
		// The bitmap's ARGB data is copied to a direct buffer, then reordered in place to RGBA.
		ColorBuffers.reorderBuffer(buffer);
		return buffer;
	}
	
	// bitmap decoding
	
	/** Decodes the bitmap. */
	@Override
	public final Bitmap decode(byte[] encoded) {
		try {
			// try the built-in decoders first
			Bitmap bitmap = Bitmap.readAny(encoded, false);
			if (bitmap != null) {
				return bitmap;
			} else {
				// we have another file type: have the platform load it
				return decodeBitmap(encoded);
			}
		} catch (Exception e) {
			// Any exception from either decoder is wrapped in a RuntimeBootException.
			throw new RuntimeBootException(e, "TeaVM.newBitmap(byte[] encoded) is not available for all types of images.");
		}
	}
	
	protected abstract Bitmap decodeBitmap(byte[] encoded);
	
	@Override
	public void loadBitmapAsync(Callback callback, Handle resource) {
		enqueue(callback, AssetType.BITMAP, resource, null, null, false, null);
	}
	
	@Override
	public Bitmap loadBitmap(Handle resource) {
		return decode(Loader.readBytes(resource));
	}
	
	// texture allocation/decoding

	@Override
	public ScaleSettings createTexture(Bitmap image, ScaleMode scaleMode, Atlas atlas, boolean smooth) {
		return GlContext.createSurface(image.getWidth(), image.getHeight(), bitmapToBuffer(image), scaleMode, smooth, (TextureAtlas)atlas);
	}
	
	@Override
	public abstract ScaleSettings decodeTexture(byte[] image, ScaleMode scaleMode, Atlas atlas, boolean smooth);

	@Override
	public void loadImageAsync(Callback callback, Handle resource, ScaleMode scaleMode, Atlas atlas, boolean smooth) {
		enqueue(callback, AssetType.IMAGE, resource, scaleMode, atlas, smooth, null);
	}
	
	// scalable tiles (source + mask or markers)

	public ScalableTileSource createSource(Bitmap image, ScaleMode scaleMode, boolean smooth) {
		return GlContext.createBuffered(image.getWidth(), image.getHeight(), bitmapToBuffer(image), scaleMode, smooth);
	}
	
	@Override
	public ScalableTileSource createBlankSource(int width, int height, ScaleMode scaleMode) {
		return GlContext.createBuffered(width, height, scaleMode);
	}

	public abstract ScalableTileSource decodeSource(byte[] image, ScaleMode scaleMode, boolean smooth);

	@Override
	public ScaleMarker createMarker(Bitmap image, ScaleMode scaleMode, boolean smooth) {
		return GlContext.createSimple(image.getWidth(), image.getHeight(), bitmapToBuffer(image), scaleMode, smooth);
	}
	
	public abstract ScaleMarker decodeMarker(byte[] xcf, ScaleMode scaleMode, boolean smooth);
	
	public ScalableTile createTile(Bitmap image, ScaleMode scaleMode, boolean smooth) {
		return GlContext.createDefaultBuffered(image.getWidth(), image.getHeight(), bitmapToBuffer(image), scaleMode, smooth);
	}

	public abstract ScalableTile decodeTile(byte[] png, ScaleMode scaleMode, boolean smooth);
	
	// sound/music loading

	@Override
	public void loadSoundAsync(Callback callback, Handle resource, com.elvovex.lib.boot.audio.Handle device) {
		enqueue(callback, AssetType.SOUND, resource, null, null, false, device);
	}
	
	@Override
	public void loadMusicAsync(Callback callback, Handle resource, com.elvovex.lib.boot.audio.Handle device) {
		enqueue(callback, AssetType.MUSIC, resource, null, null, false, device);
	}
	
	@Override
	protected String getGraphicsDriver() {
		return "OpenGL ES 2.0 (via libGDX)"; 
	}
	
	@Override
	protected String getDevelInfo() {
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// no GL info available on WebGL
			return null;
		}  else {
			return GlInfo.describe(2);
		}
	}
	
	@Override
	public void setName(String title) {
		// On macOS, a title equal to the full app title is swapped for the short title, unless it
		// starts with "dev/".
		if (getHost().getPlatform() == Platform.DESKTOP_MACOSX && title != null && title.equals(getLoader().getAppName()) && !title.startsWith("dev/")) {
			// use the short title instead
			title = getLoader().getShortTitle();
		}
		Gdx.graphics.setTitle(title);
	}
	
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void setMargins(Bitmap top, Bitmap right, Bitmap bottom, Bitmap left) {
		// no op
	}
	
	/** True, when we are thread-safe. */
	public boolean isGlThreadSafe() { return true; }
	
	/** Max allowed texture width (-1: no limit). */
	public int getMaxTextureWidth() { return -1; }

	/** Max allowed texture height (-1: no limit). */
	public int getMaxTextureHeight() { return -1; }

	boolean mobile;
	/** Touch input forced on (debug key), whatever the device reports. */
	boolean touchForced = false;
	boolean stopping = false;
	
	/** Return the current margins (possibly customized). */
	public final Margins getActiveMargins() {
		// Custom margins, when set, take precedence over the safe-area defaults.
		return (customMargins != null) ? customMargins : defaultMargins;
	}
	
	/** Returns true when custom margins are defined. */
	public final boolean hasCustomMargins() {
		return customMargins != null;
	}
	
	/** Called when the view port changed (default: no op). */
	public void onViewportChanged(int width, int height) { /* no op */ }

	/** True, if the environment supports touch input. */
	public abstract boolean hasTouchInput();
	
	public final boolean isStopping() {
		// The platform reports stopping either while stopping is set or while it is paused.
		return stopping || isPaused();
	}

	protected Size getPreferredSize() {
		return null;
	}
	
	// window cursor support
	
	private void updateCursorAnimation() {
		if (cursorStack.size() > 0) {
			CursorAnimator animator = (CursorAnimator)cursorStack.get(cursorStack.size() - 1);
			animator.updateCursor();
		}
	}
	
	protected MouseCursor createCursor(final Bitmap[] images, final int[] delays, int xHotspot, int yHotspot) {
		// validate parameters
		if (images.length != delays.length) {
			throw new RuntimeBootException("Cursor image delays doesn't match with supplied images: " + images.length + "=/=" + delays.length);
		}
		// x & (x − 1) clears the lowest set bit, so the result is zero for powers of two. For
		// example, 32 & 31 = 0 passes, while 24 & 23 = 16 fails. Only the first image is checked,
		// and the hotspot bounds below also use its size.
		if ((images[0].getWidth() & (images[0].getWidth() - 1)) != 0) {
			throw new RuntimeBootException("Cursor image width of " + images[0].getWidth() + " is not a power-of-two greater than zero.");
		}
		if ((images[0].getHeight() & (images[0].getHeight() - 1)) != 0) {
			throw new RuntimeBootException("Cursor image height of " + images[0].getHeight() + " is not a power-of-two greater than zero.");
		}
		if ((xHotspot < 0) || (xHotspot >= images[0].getWidth())) {
			throw new RuntimeBootException("xHotspot coordinate of " + xHotspot + " is not within image width bounds: [0, " + images[0].getWidth() + ").");
		}
		if ((yHotspot < 0) || (yHotspot >= images[0].getHeight())) {
			throw new RuntimeBootException("yHotspot coordinate of " + yHotspot + " is not within image height bounds: [0, " + images[0].getHeight() + ").");
		}
		
		// create native mouse cursor...
		try {
			Cursor[] cursor = new Cursor[images.length];

			for (int i = 0; i < images.length; i++) {
				// directly to libgdx Pixmap
				Bitmap image = images[i];
				com.badlogic.gdx.graphics.Pixmap pixmap = new com.badlogic.gdx.graphics.Pixmap(image.getWidth(), image.getHeight(), Format.RGBA8888);
				// Blending is turned off so each pixel, alpha included, is written exactly and not
				// blended over the blank pixmap.
				pixmap.setBlending(com.badlogic.gdx.graphics.Pixmap.Blending.None);

				for (int y = 0; y < image.getHeight(); y++) {
					for (int x = 0; x < image.getWidth(); x++) {
						// The bitmap gives ARGB, while drawPixel takes RGBA8888, so the alpha byte
						// is rotated from the top to the bottom.
						pixmap.drawPixel(x, y, ColorBuffers.rotateLeft8(image.getArgb(x, y)));
					}
				}

				cursor[i] = Gdx.graphics.newCursor(pixmap, xHotspot, yHotspot);
			}

			// done, return resulting cursor
			return new CursorAnimator(this, cursor, delays);
		} catch (Exception e) {
			// On failure, null is returned instead of a cursor, so callers must handle a missing
			// cursor.
			Log.error(e, "Error creating cursor image.");

			return null;
		}
	}
	
	// cursor stack
	private CursorAnimator cursor = null;
	private final ObjectList cursorStack = new ObjectList(16);
	long lastCursorUpdate = Long.MIN_VALUE;
	private final ObjectList reserved = new ObjectList(4);
	
	protected void setCursor(MouseCursor mouseCursor) {
		if (mouseCursor == null) {
			this.cursor = null;
		} else if (mouseCursor instanceof CursorAnimator) {
			this.cursor = (CursorAnimator)mouseCursor;
		} else {
			Log.warn("Mouse cursor is not of the correct type.");
		}
		// setCursor() records the base cursor used when the stack empties. It is pushed only if
		// nothing is on the stack yet; otherwise the top of the stack stays visible.
		if (cursorStack.size() <= 0) {
			pushCursor(mouseCursor);
		}
	}
	
	protected void pushCursor(MouseCursor mouseCursor) {
		try {
			if (mouseCursor instanceof CursorAnimator) {
				cursorStack.add((CursorAnimator)mouseCursor);
				// Long.MIN_VALUE makes the next cursor update apply at once instead of waiting for
				// a frame delay.
				lastCursorUpdate = Long.MIN_VALUE; // update immediately
				((CursorAnimator)mouseCursor).updateCursor();
			} else {
				Log.warn("Mouse cursor is not of the correct type.");
			}
		} catch (Exception e) {
			Log.error(e, "Error setting native mouse cursor.");
		}
	}
	
	protected void undoCursor(MouseCursor mouseCursor) {
		try {
			if (mouseCursor != null) {
				boolean found = false;
				// The search runs from the top, so when the same cursor was pushed twice, the most
				// recent entry is removed.
				for (int i = cursorStack.size() - 1; i >= 0; i--) {
					if (mouseCursor == cursorStack.get(i)) {
						cursorStack.remove(i);
						found = true;
						break;
					}
				}
				if (cursorStack.size() <= 0) {
					Log.error("Too many undoCursor() compared to pushCursor(...).");
				} else {
					if (!found) {
						Log.error("Cursor for undoCursor() not found.");
					}
				}
			}
			// After removal, the new top is shown. If the stack is empty, the base cursor is
			// pushed again, or the system arrow is used when there is none.
			if (cursorStack.size() > 0) {
				lastCursorUpdate = Long.MIN_VALUE; // update immediately
				((CursorAnimator)cursorStack.get(cursorStack.size() - 1)).updateCursor();
			} else {
				if (cursor != null) {
					pushCursor(cursor);
				} else {
					Gdx.graphics.setSystemCursor(SystemCursor.Arrow);
				}
			}
		} catch (Exception e) {
			Log.error(e, "Error setting native mouse cursor.");
		}
	}
	
	protected void resetCursor() {
		// All pushed cursors are dropped, leaving only the base cursor or the system arrow.
		cursorStack.clear();
		try {
			if (cursor != null) {
				pushCursor(cursor);
			} else {
				Gdx.graphics.setSystemCursor(SystemCursor.Arrow);
			}
		} catch (Exception e) {
			Log.error(e, "Error setting native mouse cursor.");
		}
	}

	@Override
	public void setAudioOutput(com.elvovex.lib.boot.audio.Handle device) {
		super.setDefaultPlugin(device);
		try {
			// A null device passes null to libGDX. A failed switch is only logged, while the value
			// set by super is kept.
			Gdx.audio.switchOutputDevice(device != null ? device.getName() : null);
		} catch (Exception e) {
			Log.error(e, "Error switching Speaker (Audio Output Device)!");
		}
	}
	
	@Override
	protected void openBrowser(String url) {
		try {
			Gdx.net.openURI(url);
		} catch (Exception e) {
			Log.warn("Error opening browser for \"" + url + "\".");
		}
	}
	
	@Override
	public void openEmail(String mailto) {
		try {
			Gdx.net.openURI(mailto);
		} catch (Exception e) {
			Log.error(e, "Error opening email program for \"" + mailto + "\".");
		}
	}
	
	@Override
	public void requestAccess(StorageType storageType, VoidCallback callback) {
		// No permission is requested: access is decided by canAccess() alone, and the callback is
		// invoked right away.
		if (canAccess(storageType)) {
			// we already have access: OK!
			callback.succeed();
		} else {
			// no access
			callback.fail(new FullException("Access denied."));
		}
	}

	@Override
	public boolean canAccess(StorageType storageType) {
		switch (storageType) {
			case LOCAL: {
				// LOCAL storage counts as available only for the Desktop type, not for
				// HeadlessDesktop.
				return Gdx.app.getType() == ApplicationType.Desktop;
			}

			case ASSET: {
				// this directory can always be accessed!
				return true;
			}
			case STORE_HOME: {
				// On WebGL, the home store is treated as accessible even without external storage.
				return Gdx.files.isExternalStorageAvailable() || Gdx.app.getType() == ApplicationType.WebGL;
			}

			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP: {
				return Gdx.files.isLocalStorageAvailable();
			}

			default: {
				throw new RuntimeBootException("Not implemented for " + storageType + ".");
			}
		}
	}

	@Override
	public boolean canWrite(StorageType storageType) {
		// Write access is only reported for stores that can be accessed; ASSET is read-only.
		if (canAccess(storageType)) {
			switch (storageType) {
				case LOCAL: {
					return Gdx.app.getType() == ApplicationType.Desktop;
				}

				case ASSET: {
					// this directory can never be written to!
					return false;
				}
				case STORE_HOME: {
					// this can always be written to, if the file system is accessible...!
					return true;
				}

				case STORE_CONF:
				case STORE_BASE:
				case STORE_TEMP:{
					return true;
				}

				default: {
					throw new RuntimeBootException("Not implemented for " + storageType + ".");
				}
			}
		} else {
			// no access -> no write access!
			return false;
		}
	}
	
	protected String getUserName() {
		return "user";
	}

	public GdxFile openFile(StorageType storageType, String fileName) {
		// create file
		return new GdxFile(storageType, fileName, getHomeOverride(), false);
	}

	/** Allows home override (default: none). */
	protected String getHomeOverride() { return null; }

	@Override
	public long getTotalSpace(StorageType storageType) {
		// These sizes are fixed values, not measured: 50 MB on WebGL and 500 MB elsewhere, and 0
		// for stores that cannot be written.
		if (canWrite(storageType)) {
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return 50L * ByteUnit.MB.getDecimalFactor(); // let pretend it is 50MB...
			} else {
				return 500L * ByteUnit.MB.getDecimalFactor(); // let pretend it is 500 MB...
			}
		} else {
			// no access -> no/zero size!
			return 0;
		}
	}

	@Override
	public long getFreeSpace(StorageType storageType) {
		// Free space returns the same fixed values as the total, so it never shows any usage.
		if (canWrite(storageType)) {
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return 50L * ByteUnit.MB.getDecimalFactor(); // let pretend it is 50MB...
			} else {
				return 500L * ByteUnit.MB.getDecimalFactor(); // let pretend it is 500 MB...
			}
		} else {
			// no access -> no/zero size!
			return 0;
		}
	}

	@Override
	public StoredResource getFile(StorageType storageType, String fileName) {
		return openFile(storageType, fileName);
	}

	/** The asset folder prefix (assets stand in "user/" or "user_<mode>/"). */
	@Override
	protected String getAssetPrefix() {
		return "user";
	}

	@Override
	public StoredResource getChildFile(StorageType storageType, String fileName) {
		return openFile(storageType, fileName);
	}

	/** Size of the storage: its total space. */
	@Override
	public long getSize(StorageType storageType) {
		return getTotalSpace(storageType);
	}

	/** Last modification time of the storage's root folder (0 when it cannot be accessed or does not exist). */
	@Override
	public long getModified(StorageType storageType) {
		if (!canAccess(storageType)) {
			return 0;
		}
		return openFile(storageType, "").getHandle().lastModified();
	}

	@Override
	public void setPermissions(StorageType storageType, VoidCallback callback) {
		requestAccess(storageType, callback);
	}

	// memory and time

	/** Elapsed render time in seconds (the sum of the frame deltas). */
	@Override
	public double getScale() {
		return elapsed;
	}

	@Override
	public long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}

	@Override
	public long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	/** Nanoseconds elapsed since the start time. */
	@Override
	public long getDuration() {
		return System.nanoTime() - startNanos;
	}

	/** Takes a scheduled worker off the render pool, so it runs no more. */
	@Override
	public void cancel(Worker worker) {
		renderPool.cancel(worker);
	}

	// images (second names of the loaders above)

	/** Releases every atlas. */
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

	@Override
	public Bitmap createBitmap(byte[] data) {
		return decode(data);
	}

	@Override
	public void loadBitmap(Callback callback, Handle resource) {
		loadBitmapAsync(callback, resource);
	}

	@Override
	public void loadTile(Callback callback, Handle resource, ScaleMode scaleMode, Atlas atlas, boolean smooth) {
		loadImageAsync(callback, resource, scaleMode, atlas, smooth);
	}

	@Override
	public ScalableTileSource createCanvas(int width, int height, ScaleMode scaleMode) {
		return createBlankSource(width, height, scaleMode);
	}

	@Override
	public ScaleMarker createView(Bitmap image, ScaleMode scaleMode, boolean smooth) {
		return createMarker(image, scaleMode, smooth);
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

	// sound/music (second names)

	@Override
	public void loadStyle(Callback callback, Handle resource, com.elvovex.lib.boot.audio.Handle device) {
		loadSoundAsync(callback, resource, device);
	}

	@Override
	public void appendStyle(Callback callback, Handle resource, com.elvovex.lib.boot.audio.Handle device) {
		loadMusicAsync(callback, resource, device);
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

	// input, locale, stores

	@Override
	public KeyboardApi getKeyboard() {
		return getWindow();
	}

	@Override
	public Locale getLocaleInfo() {
		return getLocale();
	}

	@Override
	public StoreServiceBase[] getStoreServices() {
		return getAllGateways();
	}

}
