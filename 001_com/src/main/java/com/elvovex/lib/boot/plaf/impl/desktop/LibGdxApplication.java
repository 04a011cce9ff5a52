/*
 * Connects the platform layer to libGDX's ApplicationListener callbacks. create builds the
 * platform context, logger, clipboard, GL context, monitor, screen manager and input handlers,
 * then starts the Lifecycle. render runs once per frame: it ticks the render workers, dispatches
 * queued asset loads up to a per-platform cap, and updates and draws the app; after any Throwable
 * it draws a crash screen instead. Load requests are stored in seven parallel lists guarded by
 * queueLock, and processLoadQueue takes them out at the same index. Cursors use a stack of
 * CursorAnimation entries with currentCursor as the fallback, and mouse modes use a separate
 * stack.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Cursor.SystemCursor;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Blending;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.elvovex.lib.color.ColorBuffers;
import com.elvovex.lib.random.RandomSource;
import com.elvovex.lib.base.data.size.MemoryUnit;
import com.elvovex.lib.base.data.size.format.Formatter;
import com.elvovex.lib.base.data.text.font.FontLoader;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.layout.view.screen.CrashScreen;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.data.TaskRunner;
import com.elvovex.lib.base.util.async.Loader;
import com.elvovex.lib.base.util.async.PathResolver;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.api.Lifecycle;
import com.elvovex.lib.boot.api.core.Clipboard;
import com.elvovex.lib.boot.api.core.DefaultClipboard;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.api.core.Platform;
import com.elvovex.lib.boot.api.core.SystemInfo;
import com.elvovex.lib.boot.exception.LocalizedException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.api.core.log.LogManager;
import com.elvovex.lib.boot.api.core.log.Logger;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderPool;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.boot.api.device.audio.AudioListener;
import com.elvovex.lib.boot.api.device.control.handler.ControlHandler;
import com.elvovex.lib.boot.api.device.input.KeyTarget;
import com.elvovex.lib.boot.api.device.input.Keyboard;
import com.elvovex.lib.boot.api.device.input.MouseCursor;
import com.elvovex.lib.boot.api.device.input.MouseMode;
import com.elvovex.lib.boot.api.device.input.key.Key;
import com.elvovex.lib.boot.api.file.FileHandle;
import com.elvovex.lib.boot.api.file.FileSource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.api.graphics.Bitmap;
import com.elvovex.lib.boot.api.graphics.ScreenRenderer;
import com.elvovex.lib.boot.api.graphics.texture.Animation;
import com.elvovex.lib.boot.api.graphics.texture.AtlasImage;
import com.elvovex.lib.boot.api.graphics.texture.Surface;
import com.elvovex.lib.boot.api.graphics.texture.Texture;
import com.elvovex.lib.boot.api.graphics.texture.TextureFormat;
import com.elvovex.lib.boot.api.graphics.texture.atlas.Atlas;
import com.elvovex.lib.boot.api.net.proxy.ProxySettings;
import com.elvovex.lib.boot.api.net.url.Url;
import com.elvovex.lib.boot.plaf.impl.AbstractPlatform2;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.DesktopLogger;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.ExternalUrl;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.GdxClipboard;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.GdxFileHandle;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.GdxGlApi;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.GdxMonitor;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.ProcessListener;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.ScreenManager;
import com.elvovex.lib.boot.plaf.impl.desktop.gdx.SystemListener;
import com.elvovex.lib.boot.plaf.impl.gl20.texture.GlApi;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.TextureAtlas;
import com.elvovex.lib.boot.plaf.impl.shared.gl.es.texture.GlAtlasImage;
import com.elvovex.lib.boot.plaf.impl.opengl.texture.GlContext;
import com.elvovex.lib.boot.plaf.impl.shared.gl.es.texture.GlTexture;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;
import com.elvovex.lib.boot.plaf.impl.runtime.ProxyManager;
import com.elvovex.lib.boot.plaf.impl.support.util.SecureRandomSource;

import java.nio.ByteBuffer;

/**
 * Abstract libGDX-backed platform whose subclasses supply host paths, locale, platform type, image
 * decoding and touch detection through the abstract methods below.
 */
public abstract class LibGdxApplication extends AbstractPlatform2 implements ApplicationListener {

	/**
	 * Kept as the concrete DesktopSettings type so the debug flag, scaler, app name and version,
	 * label, and store root and mode can be read directly.
	 */
	protected final DesktopSettings settings;
	
	/**
	 * Becomes true on the first render call and is never cleared here, so resume does nothing
	 * until at least one frame has been drawn.
	 */
	private boolean rendered = false;
	
	/**
	 * Counts frames under frameLock so getFrameCount can read it from other threads; frameNumber
	 * counts the same frames without a lock.
	 */
	private int frameCount = 0;
	private final Object frameLock = new Object();
	
	/**
	 * Receives begin and resume from create, update from each healthy frame, suspend from pause
	 * and end from dispose.
	 */
	private final Lifecycle lifecycle;
	
	protected LibGdxApplication(DesktopSettings settings, Lifecycle application) {
		super(settings);
		this.settings = settings;
		lifecycle = application;
	}

	@Override
	public void setDebugMode(boolean updateLogger) {
		onLeave();
		if (updateLogger) {
			LogManager.setLogger(null);
		}
	}
	
	/**
	 * A null tag is passed as is into PlatformInfo; subclasses override this to supply one.
	 */
	protected String getBuildTag() {
		return null;
	}
	
	/**
	 * Each of these abstract getters supplies one argument of the PlatformInfo built in
	 * initPlatform, so all of them are called again on every create.
	 */
	protected abstract Locale getStorageBackend();
	
	protected abstract Platform getPlatformType();
	
	protected abstract String getDefaultUrl();
	
	protected abstract String getLanguageCode();
	
	protected abstract String getCountryCode();

	protected abstract String getVendorName();
	
	protected abstract String getProductName();

	protected abstract String getInstallPath();
	
	protected abstract String getDataPath();

	protected abstract String getTempPath();
	
	protected abstract long getCacheSize();

	/**
	 * Called first when the application is created.
	 */
	protected abstract void onBeforeInit();
	
	/**
	 * Called when the platform application is initialized.
	 */
	protected final void initPlatform() {
		// init context
		context = new PlatformInfo(this, settings.appName, settings.appVersion, getBuildTag(), getStorageBackend(), settings.label, getPlatformType(), getDefaultUrl(), getLanguageCode(), getCountryCode(), getVendorName(), getProductName(), getInstallPath(), getDataPath(), getTempPath(), settings.storeRoot, settings.storeMode, getCacheSize());
		
		// The render pool is created here and nowhere else, so schedule and render need create to
		// have run before they are used.
		workers = new RenderPool();
	}

	/**
	 * Runs from dispose after the lifecycle has ended and the 250 ms wait, but before workers
	 * stop; setDebugMode also calls it.
	 */
	protected abstract void onLeave();
	
	
	/**
	 * Returned by getHost; dispose sets it to null.
	 */
	protected SystemInfo context;
	protected Logger logger;
	protected Clipboard clipboard;
	
	/**
	 * Ticked once per healthy frame, stopped in dispose, and fed by schedule.
	 */
	private RenderPool workers;
	
	/**
	 * Set only by showCrashDialog and never cleared in this class, so every later frame skips
	 * worker ticks, queued loads and lifecycle updates and draws crashScreen instead.
	 */
	private boolean crashed = false;
	private CrashScreen crashScreen = null;
	
	/**
	 * Holds true only when hasTouchInput is true and the app type is Android or iOS.
	 */
	boolean mobile;
	boolean inputOverride = false;
	
	/**
	 * getControlHandler returns this handler whenever customControlHandler is null.
	 */
	final ControlHandler defaultControlHandler = new DefaultControlHandler(this);
	ControlHandler customControlHandler = null;
	
	@Override
	public void create() {
		// Runs before BootController registration and initPlatform, so anything the abstract
		// getters depend on can be prepared here.
		onBeforeInit();
		
		// set static application and register
		BootController.register(this);
	
		// init platform context
		initPlatform();
		
		// The first statistics log falls 30 seconds after start; render then schedules each later
		// one 60 seconds after the previous.
		nextStatsTime = getTime() + 30000L;
		
        // init rendering log
		if (Gdx.app.getType() == ApplicationType.WebGL && !settings.debug.isEnabled()) {
	        // Only a WebGL build without debug turns libGDX logging off; every other combination
	        // logs at debug level.
	        Gdx.app.setLogLevel(Application.LOG_NONE);
		} else {
	        Gdx.app.setLogLevel(Application.LOG_DEBUG);
		}
        // The logger is installed after initPlatform, so anything logged during onBeforeInit or
        // initPlatform goes to whatever logger LogManager already holds.
        logger = new DesktopLogger();
        LogManager.setLogger(logger);
		
		// Falls back to DefaultClipboard when libGDX reports no clipboard.
		if (Gdx.app.getClipboard() == null) {
			clipboard = new DefaultClipboard();
		} else {
			clipboard = new GdxClipboard();
		}
        
        // init gl context
        if (Gdx.app.getType() == ApplicationType.WebGL) {
            // WebGL gets an extra WebGlSetup step; other platforms initialize the GL context with
            // the backend alone.
            GlContext.initializeWith(createGraphicsBackend(), new WebGlSetup());
        } else {
        	GlContext.initialize(createGraphicsBackend());
        }
        
        // set primary monitor and init screen
        GdxMonitor monitor = new GdxMonitor(Gdx.graphics.getPrimaryMonitor());
        // The monitor is registered before ScreenManager is built from it.
        addMonitor(monitor);
        
        // prepare first frame
        elapsedTime = 0;
        // From here on resize and render reach the screen manager; before this line resize is a
        // no-op.
        screenManager = new ScreenManager(this, monitor, settings.scaler);
        
        // keyboard input
        boolean mobile = Gdx.app.getType() == ApplicationType.Android || Gdx.app.getType() == ApplicationType.iOS;
        // The keyboard handler receives the preliminary flag, which counts Android and iOS without
        // checking for touch input; the field set below uses the touch-qualified value.
        KeyboardHandler keyboardInput = new KeyboardHandler(this, mobile);
        addKeyboardHandler(keyboardInput);
        
        // pointer input
        PointerHandler pointerInput = new PointerHandler(this);
        addPointerHandler(pointerInput);
        
        // Constructed here so it can be passed both to addDelegatingListener and to the combined
        // InputHandler below.
        DelegatingListener delegating = new DelegatingListener(this);
        addDelegatingListener(delegating);

        // with touch input only Android and iOS count as mobile
    	if (hasTouchInput()) {
            // Touch input alone is not enough: a WebGL or desktop build with touch input still
            // ends up with mobile false.
            switch (Gdx.app.getType()) {
                case Android: 
                case iOS: 
                	mobile = true;
                	break;
    			default: 
    				mobile = false;
    				break;
            }
    	} else {
    		mobile = false;
    	}
    	// Copies the local decision into the field that input code reads.
    	this.mobile = mobile;
    	
    	// The input processor set below receives the pointer, delegating and keyboard handlers,
    	// and the BACK key is caught so the app can handle it.
    	addSystemListener(new SystemListener());
    	
    	// single input processor for combining pointer and keyboard
    	Gdx.input.setInputProcessor(new InputHandler(this, pointerInput, delegating, keyboardInput));

    	// capture the back key
    	Gdx.input.setCatchKey(Input.Keys.BACK, true);
        
    	// key-repeater on desktop platform enabled
    	if (getPlatformType().getCategory() == PlatformCategory.DESKTOP) {
    		// Only the DESKTOP platform category gets key repeating; temporary files older than
    		// 604,800,000 ms (7 × 24 × 60 × 60 × 1000) are cleaned right after this.
    		addKeyRepeater(new KeyRepeater(this, keyboardInput));
    	}
    	
    	addProcessListener(new ProcessListener());
        
        // clean temporary files more than 7 days old
        cleanTemp(7L /*days*/ * 24L * 60L * 60L * 1000L);
        
		// The debug key listener is attached only if a keyboard exists; after it come
		// lifecycle.begin, an initial resize with the current graphics size, and lifecycle.resume.
		Keyboard keyboard = getKeyboard();
		if (keyboard != null) {
			keyboard.setHandler(new DebugKeyListener(this, keyboard));
		}
		
        // tell lifecycle to begin
        lifecycle.begin();
        
        // initial resize
        resize(Gdx.app.getGraphics().getWidth(), Gdx.app.getGraphics().getHeight());
        
        // inform app of current state
        lifecycle.resume();
	}
	
	@Override
	public void resize(int width, int height) {
		// screenManager is null before create and after dispose, and libGDX may call resize
		// outside that window.
		if (screenManager != null) {
			screenManager.resize(width, height);
		}
	}

	@Override
	public void resume() {
		// only after render has been called before
		if (rendered) {
			// With debug enabled, an active keyboard and F12 held during resume, the whole app is
			// disposed and created again in place instead of simply resumed.
			Keyboard keyboard = getKeyboard();
			boolean autoplay = keyboard != null && settings.debug.isEnabled() && keyboard.getState().isActive() && keyboard.getState().isDown(Key.F12); 
			if (autoplay) {
				dispose();
				create();
			} else {
				// inform app of current resume state
				lifecycle.resume();
			}
		}
	}

	@Override
	public void render() {
		// Set before anything else, so a later resume is honoured even if this frame throws.
		rendered = true;
		
		// Accumulates libGDX delta seconds as a double and is passed to each screen render as the
		// total time since create.
		elapsedTime += Gdx.graphics.getDeltaTime(); // in seconds

		// Captured before the worker tick, so the statistics check compares against the time at
		// frame start.
		long now = getTime();

		if (!crashed) {
			// Any Throwable from a worker switches the app into crash mode for this and every
			// later frame.
			try {
				workers.tick();
			} catch (Throwable e) {
				Log.warn("Application has crashed (render).", e);
				showCrashDialog(e);
			}
		}
		
		if (now >= nextStatsTime) {
			// The next statistics time is taken from a fresh getTime call, so the 60-second
			// interval starts after this frame's worker work.
			nextStatsTime = getTime() + 60000L;
			// Statistics are logged only on desktop devices: render-pool size, processor and
			// thread counts, and memory used against the maximum in MB.
			if (BootController.current.getDeviceType() == PlatformCategory.DESKTOP) {
				Log.debug("Workers (Render): " + workers.size());
				Log.debug("Workers (Thread): " + getProcessorCount() + "/" + getThreadCount());
				Log.debug("Memory Usage: " + Formatter.format(getSystemInfo().getMemoryUsed(), MemoryUnit.MB, 0, getSystemInfo().getMemoryMax()));
			}
		}
		
		final int max;
		// Sets the limit on loads in flight. Desktop allows 128 once started is true and 8 before
		// that; every other platform allows 2.
		if (getSystemInfo().getPlatform().getCategory() == PlatformCategory.DESKTOP) {
			max = (started ? 128 : 8);
		} else {
			max = 2;
		}
		boolean triggerQueue = true;
		// Each pass checks the count and queue under the lock but dispatches outside it.
		// processLoadQueue itself increments loadingCount, so the loop stops when the cap is
		// reached or the queue is empty. For example, on a started desktop with 126 in flight and
		// 5 queued, two loads are dispatched, the count reaches 128 and 3 stay queued.
		while (triggerQueue) {
			triggerQueue = false;
			
			// check how many loading
			synchronized (queueLock) {
				if (!crashed && (loadingCount < max) && (assetQueue.size() > 0)) {
					triggerQueue = true;
				}
			}
			
			// trigger a loading request top of queue if in queue
			if (triggerQueue && !crashed) {
				processLoadQueue();
			}
		}
		
		// render regular frame
		if (crashed) {
			// In crash mode prepare is called before render, and the lifecycle is not updated.
			screenManager.showCrash(crashScreen);
			screenManager.prepare();
			screenManager.render(elapsedTime);
		} else {
			try {
				// The update runs before drawing, so the screen shows state updated in this same
				// frame; a failure in either call enters crash mode.
				this.lifecycle.update();
				this.screenManager.render(elapsedTime);
			} catch (Throwable e) {
				Log.warn("Application has crashed (update).", e);
				showCrashDialog(e);
			}
		}

		// GL messages are logged every frame in debug builds, otherwise only when frameCount is a
		// multiple of 60 (0, 60, 120, …), read before this frame's increment.
		if (settings.debug.isEnabled()) {
			GlContext.logMessage("PlatformLibGDX.render()");
		} else {
			if (frameCount % 60 == 0) {
				GlContext.logMessage("PlatformLibGDX.render()");
			}
		}
		
		// Counted for crash frames as well.
		synchronized (frameLock) {
			frameCount++;			
		}
		
		// cursor animation
		refreshCursor();
				
		// keep track of frames
		frameNumber++;
	}
	
	/**
	 * Sets crashed before building the dialog, so the next frame already takes the crash path even
	 * if this method throws later on.
	 */
	private void showCrashDialog(Throwable throwable) {
		crashed = true;
		UiFactory.initialize();
		crashScreen = UiFactory.getCurrent();
		crashScreen.show(CrashReport.createCrashDialog(throwable));
	}
	

	@Override
	public void pause() {
		// Only forwards to the lifecycle; render keeps running if libGDX keeps calling it.
		lifecycle.suspend();
	}

	@Override
	public void dispose() {
		// kill the inputs
		Gdx.input.setInputProcessor(null);
		
		// inform app of end
		lifecycle.end();
		
		// clear sensors
		clearSensors();

		// give some time for the app to store its state
		try {
			// Pauses 250 ms before onLeave; an interrupt only logs a warning and teardown
			// continues.
			Thread.sleep(250L);
		} catch (InterruptedException e) {
			Log.warn("Error during end.", e);
		}
		
		// notify implementation that we are shutting down ...
		onLeave();

		// Workers are stopped after onLeave, so the implementation can still schedule or run work
		// while leaving.
		workers.stop();
		
		// clear any outputs
		clearOutputPlayers();
		
		// clear any recorders
		clearRecorders();
		
		// clear any plugins
		clearPlugins();
		
		// clear any addresses
		clearAddresses();
		
		// clear any pending
		clearPending();
		
		// kill references
		this.screenManager = null;
		
		// clear monitors
		clearMonitors();
		
		// The screen manager and monitors are released before the GL context, and the clipboard
		// and context references are cleared after it.
		GlContext.dispose(); // clear gl stuff
		
		this.clipboard = null;
		this.context = null;

		// Only the Desktop app type starts the exit thread; it is a daemon thread so it cannot
		// keep the JVM alive on its own.
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			Thread thread = new ExitThread(this);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/**
	 * Fires an key event to the given keyTarget and returns whether it was handled/applicable.
	 * @param target
	 * @param keyCode
	 * @param pressed
	 * @return true if handled/applicable; false if not
	 */
	private boolean dispatchKey(KeyTarget target, int keyCode, boolean pressed) {
		// translate libGDX key codes to our keys
		Key sKey = null;
		
		// Maps libGDX key codes to Key values one by one, for example 131 to 142 map to F1 to F12.
		// Codes without a case, such as 113, 114 or 117, leave sKey null.
		switch (keyCode) {
        case -1: sKey = Key.ANY_KEY; break;
        case 0: sKey = Key.UNKNOWN; break;
        case 1: sKey = Key.SOFT_LEFT; break; 
        case 2: sKey = Key.SOFT_RIGHT; break;
        case 3: sKey = Key.HOME; break;
        case 4: sKey = Key.BACK; break;
        case 5: sKey = Key.CALL; break;
        case 6: sKey = Key.CALL_END; break;
        case 7: sKey = Key.N0; break;
        case 8: sKey = Key.N1; break;
        case 9: sKey = Key.N2; break;
        case 10: sKey = Key.N3; break;
        case 11: sKey = Key.N4; break;
        case 12: sKey = Key.N5; break;
        case 13: sKey = Key.N6; break;
        case 14: sKey = Key.N7; break;
        case 15: sKey = Key.N8; break;
        case 16: sKey = Key.N9; break;
        case 17: sKey = Key.STAR; break;
        case 18: sKey = Key.POUND; break;
        case 19: sKey = Key.ARROW_UP; break;
        case 20: sKey = Key.ARROW_DOWN; break;
        case 21: sKey = Key.ARROW_LEFT; break;
        case 22: sKey = Key.ARROW_RIGHT; break;
        case 23: sKey = Key.ARROW_CENTER; break;
        case 24: sKey = Key.VOLUME_UP; break;
        case 25: sKey = Key.VOLUME_DOWN; break;
        case 26: sKey = Key.POWER; break;
        case 27: sKey = Key.CAMERA; break;
        case 28: sKey = Key.CLEAR; break;
        case 29: sKey = Key.A; break;
        case 30: sKey = Key.B; break;
        case 31: sKey = Key.C; break;
        case 32: sKey = Key.D; break;
        case 33: sKey = Key.E; break;
        case 34: sKey = Key.F; break;
        case 35: sKey = Key.G; break;
        case 36: sKey = Key.H; break;
        case 37: sKey = Key.I; break;
        case 38: sKey = Key.J; break;
        case 39: sKey = Key.K; break;
        case 40: sKey = Key.L; break;
        case 41: sKey = Key.M; break;
        case 42: sKey = Key.N; break;
        case 43: sKey = Key.O; break;
        case 44: sKey = Key.P; break;
        case 45: sKey = Key.Q; break;
        case 46: sKey = Key.R; break;
        case 47: sKey = Key.S; break;
        case 48: sKey = Key.T; break;
        case 49: sKey = Key.U; break;
        case 50: sKey = Key.V; break;
        case 51: sKey = Key.W; break;
        case 52: sKey = Key.X; break;
        case 53: sKey = Key.Y; break;
        case 54: sKey = Key.Z; break;
        case 55: sKey = Key.COMMA; break;
        case 56: sKey = Key.PERIOD; break;
        case 57: sKey = Key.ALT_LEFT; break;
        case 58: sKey = Key.ALT_RIGHT; break;
        case 59: sKey = Key.SHIFT_LEFT; break;
        case 60: sKey = Key.SHIFT_RIGHT; break;
        case 61: sKey = Key.TAB; break;
        case 62: sKey = Key.SPACE; break;
        case 63: sKey = Key.SYM; break;
        case 64: sKey = Key.EXPLORER; break;
        case 65: sKey = Key.ENVELOPE; break;
        case 66: sKey = Key.ENTER; break;
        case 67: sKey = Key.BACKSPACE; break;
        case 68: sKey = Key.GRAVE; break;
        case 69: sKey = Key.MINUS; break;
        case 70: sKey = Key.EQUAL; break;
        case 71: sKey = Key.LEFT_BRACKET; break;
        case 72: sKey = Key.RIGHT_BRACKET; break;
        case 73: sKey = Key.BACKSLASH; break;
        case 74: sKey = Key.SEMICOLON; break;
        case 75: sKey = Key.APOSTROPHE; break;
        case 76: sKey = Key.SLASH; break;
        case 77: sKey = Key.AT_MARK; break;
        case 78: sKey = Key.NUM; break;
        case 79: sKey = Key.HEADSET_HOOK; break;
        case 80: sKey = Key.FOCUS; break;
        case 81: sKey = Key.PLUS; break;
        case 82: sKey = Key.MENU; break;
        case 83: sKey = Key.NOTIFICATION; break;
        case 84: sKey = Key.SEARCH; break;
        case 85: sKey = Key.MEDIA_PAUSE; break;
        case 86: sKey = Key.MEDIA_STOP; break;
        case 87: sKey = Key.MEDIA_NEXT; break;
        case 88: sKey = Key.MEDIA_PREV; break;
        case 89: sKey = Key.MEDIA_REWIND; break;
        case 90: sKey = Key.MEDIA_FORWARD; break;
        case 91: sKey = Key.MUTE; break;
        case 92: sKey = Key.PAGE_UP; break;
        case 93: sKey = Key.PAGE_DOWN; break;
        case 94: sKey = Key.PICTURE; break;
        case 95: sKey = Key.SWITCH_CHARSET; break;
        case 96: sKey = Key.BUTTON_A; break;
        case 97: sKey = Key.BUTTON_B; break;
        case 98: sKey = Key.BUTTON_C; break;
        case 99: sKey = Key.BUTTON_X; break;
        case 100: sKey = Key.BUTTON_Y; break;
        case 101: sKey = Key.BUTTON_Z; break;
        case 102: sKey = Key.BUTTON_L1; break;
        case 103: sKey = Key.BUTTON_R1; break;
        case 104: sKey = Key.BUTTON_L2; break;
        case 105: sKey = Key.BUTTON_R2; break;
        case 106: sKey = Key.BUTTON_THUMB_L; break;
        case 107: sKey = Key.BUTTON_THUMB_R; break;
        case 108: sKey = Key.BUTTON_START; break;
        case 109: sKey = Key.BUTTON_SELECT; break;
        case 110: sKey = Key.BUTTON_MODE; break;
        case 111: sKey = Key.ESCAPE; break;
        case 112: sKey = Key.DELETE; break;
        case 115: sKey = Key.CAPS_LOCK; break;
        case 116: sKey = Key.SCROLL_LOCK; break;
        case 120: sKey = Key.PRINT_SCREEN; break;
        case 121: sKey = Key.PAUSE; break;
        case 123: sKey = Key.END; break;
        case 124: sKey = Key.INSERT; break;
        case 129: sKey = Key.CONTROL_LEFT; break;
        case 130: sKey = Key.CONTROL_RIGHT; break;
        case 131: sKey = Key.F1; break;
        case 132: sKey = Key.F2; break;
        case 133: sKey = Key.F3; break;
        case 134: sKey = Key.F4; break;
        case 135: sKey = Key.F5; break;
        case 136: sKey = Key.F6; break;
        case 137: sKey = Key.F7; break;
        case 138: sKey = Key.F8; break;
        case 139: sKey = Key.F9; break;
        case 140: sKey = Key.F10; break;
        case 141: sKey = Key.F11; break;
        case 142: sKey = Key.F12; break;
        case 143: sKey = Key.NUM_LOCK; break;
        case 144: sKey = Key.NUMPAD_N0; break;
        case 145: sKey = Key.NUMPAD_N1; break;
        case 146: sKey = Key.NUMPAD_N2; break;
        case 147: sKey = Key.NUMPAD_N3; break;
        case 148: sKey = Key.NUMPAD_N4; break;
        case 149: sKey = Key.NUMPAD_N5; break;
        case 150: sKey = Key.NUMPAD_N6; break;
        case 151: sKey = Key.NUMPAD_N7; break;
        case 152: sKey = Key.NUMPAD_N8; break;
        case 153: sKey = Key.NUMPAD_N9; break;
        case 154: sKey = Key.NUMPAD_DIV; break;
        case 155: sKey = Key.NUMPAD_MUL; break;
        case 156: sKey = Key.NUMPAD_SUB; break;
        case 157: sKey = Key.NUMPAD_ADD; break;
        case 158: sKey = Key.NUMPAD_DOT; break;
        case 159: sKey = Key.NUMPAD_COMMA; break;
        case 160: sKey = Key.NUMPAD_ENTER; break;
        case 161: sKey = Key.NUMPAD_EQUAL; break;
        case 162: sKey = Key.NUMPAD_LEFT_PAREN; break;
        case 163: sKey = Key.NUMPAD_RIGHT_PAREN; break;
        case 183: sKey = Key.F13; break;
        case 184: sKey = Key.F14; break;
        case 185: sKey = Key.F15; break;
        case 186: sKey = Key.F16; break;
        case 187: sKey = Key.F17; break;
        case 188: sKey = Key.F18; break;
        case 189: sKey = Key.F19; break;
        case 190: sKey = Key.F20; break;
        case 191: sKey = Key.F21; break;
        case 192: sKey = Key.F22; break;
        case 193: sKey = Key.F23; break;
        case 194: sKey = Key.F24; break;
        case 243: sKey = Key.COLON; break;
        case 255: sKey = Key.CIRCLE; break;
        default: break;
        }
		
        // An unmapped code is logged and reported as not handled, and the target is never called.
        if (sKey != null) {
    		target.dispatch(sKey, pressed);
    		return true;
        } else {
        	Log.warn("Key code not implemented: " + keyCode);
        	return false;
        }
	}

	/**
	 * Precondition: the caller has just seen a non-empty queue under queueLock.
	 */
	private void processLoadQueue() {
		// pick the next queued item
		final Callback callback;
		final AssetType type;
		final FileSource file;
		final TextureFormat hint;
		final boolean mipmaps;
		final TextureAtlas atlas;
		final AudioListener listener;
		synchronized (queueLock) {
			// Counted before the request starts, so render's loop sees the new load at once;
			// finishLoad decrements the count.
			loadingCount++;
			// All seven lists are removed at index 0 inside one lock, so they stay aligned with
			// enqueueLoad's appends.
			callback = (Callback)assetQueue.remove(0);
			type = (AssetType)typeQueue.remove(0);
			file = (FileSource)fileQueue.remove(0);
			hint = (TextureFormat) hintQueue.remove(0);
			// The flag list holds boxed Booleans, so this cast unboxes directly.
			mipmaps = (Boolean) flagQueue.remove(0);
			atlas = (TextureAtlas) callbackQueue.remove(0);
			listener = (AudioListener) listenerQueue.remove(0);
		}

		// init progress % outside of thread
		Log.debug("Loading ... " + file);
		// Progress 0 is reported on the render thread before any asynchronous work starts.
		callback.update(0.0f);
		
		// load from file asynchronously
		if (type == AssetType.SOUND || type == AssetType.MUSIC) {
			switch (type) {
			case SOUND:
				if (file instanceof GdxFileHandle) {
					submitWorker(new SoundLoadTask(this, file, callback, listener));
				} else {
					TaskRunner.submit(new SoundRequestCallback(this, callback, listener, file), file);
				}
				break;
			case MUSIC:
				if (file instanceof GdxFileHandle) {
					submitWorker(new MusicLoadTask(this, file, callback, listener));
				} else {
					TaskRunner.submit(new MusicRequestCallback(this, callback, listener, file), file);
				}
				break;
			default:
				throw new LocalizedException("Callback type not implemented: " + type);
			}
		} else {
			// On WebGL a GdxFileHandle load is posted with postRunnable, which libGDX runs on its
			// render thread. Every other source goes through Loader.open on the resolved path,
			// followed by ResourceLoadTask.
			if (Gdx.app.getType() == ApplicationType.WebGL && file instanceof GdxFileHandle) {					
				Gdx.app.postRunnable(new PostedResourceLoad(this, file, type, callback, hint, mipmaps, atlas));
			} else {
				Loader.open(PathResolver.resolve(file.getPath())).then(new ResourceLoadTask(this, type, callback, hint, atlas, mipmaps, file));
			}
		}
	}

	private void finishLoad() {
		// Must be called exactly once per processLoadQueue dispatch, or the in-flight count never
		// drops and render stops dispatching once the cap is reached.
		synchronized (queueLock) {
			loadingCount--;
		}
	}
	
	/**
	 * A null variant leaves getVersion without the parenthesised suffix.
	 */
	protected String getPlatformVariant() {
		return null;
	}
	
	@Override
	protected String getExtraInfo() {
		return "  Customized Settings:\n" 
			 + "    context.scaler = " + settings.scaler;
	}

	@Override
	protected String getVersion() {
		// Builds a fixed libGDX label and adds " (variant)" only when getPlatformVariant returns
		// non-null; the variant is looked up twice.
		return "libGDX-" + "1.11.0" + ((getPlatformVariant() != null) ? " (" + getPlatformVariant() + ")" : "");
	}

	/**
	 * Override point for the GL backend; create passes the result to GlContext.
	 */
	protected GlApi createGraphicsBackend() {
		return new GdxGlApi();
	}
		
	@Override
	public SystemInfo getHost() {
		return context;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}
	
	/**
	 * Wall-clock time, unlike the uptime value that subclasses must provide.
	 */
	@Override
	public final long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	@Override
	public abstract long getUptimeMillis();

	@Override
	public Clipboard getCache() {
		return clipboard;
	}

	protected double elapsedTime;
	
	private long frameNumber;
	
	@Override
	public long getRenderedFrames() {
		// Counts every render call, crash frames included, from construction; create does not
		// reset it.
		return frameNumber;
	}

	private long nextStatsTime;

	@Override
	public final void schedule(Worker worker) {
		// Needs the pool created in initPlatform; before create, workers is null.
		workers.schedule(worker);
	}
	
	/**
	 * Synchronized read that pairs with the increment in render.
	 */
	protected final int getFrameCount() {
		synchronized (frameLock) {
			return frameCount;
		}
	}
	
	@Override
	public boolean isQuitSupported() {
        // Quitting is reported as supported only on Android and Desktop; exit still calls
        // Gdx.app.exit everywhere.
        switch (Gdx.app.getType()) {
        	case Android: 
        	case Desktop: 
        		return true;
        	default: 
        		return false;
        }
	}

	@Override
	public void exit() {
		Log.info("Exiting program via exeQuit()...");
		Gdx.app.exit();
	}

	@Override
	protected String getImageAllocator() {
		return GlContext.textureStats();
	}
	
	@Override
	public ScreenRenderer getDisplay() {
		// Null before create and after dispose.
		return screenManager;
	}

	protected ScreenManager screenManager;
	
	@Override
	protected Atlas createAtlas(String dir, int width, int height, boolean padding, boolean filter, boolean compacted) {
		return GlContext.createAtlas(dir, width, height, padding, filter, compacted);
	}

	@Override
	protected void storeAtlas(Atlas atlas) {
		// Releases the atlas through GlContext.disposeAtlas; a non-TextureAtlas argument fails at
		// the cast.
		GlContext.disposeAtlas((TextureAtlas)atlas);
	}

	/**
	 * Decodes/loads a bitmap image file (blocking).
	 */
	@Override
	public abstract Bitmap decode(byte[] data);

	@Override
	public void loadBitmapAsync(Callback callback, FileSource file) {
		// Bitmap requests carry no hint, atlas or listener, and the flag is false.
		enqueueLoad(callback, AssetType.BITMAP, file, null, null, false, null);
	}
	
	@Override
	public AtlasImage createTexture(Bitmap data, TextureFormat format, Atlas atlas, boolean padding) {
		// Converts the bitmap, uploads it into the atlas surface, then frees the intermediate.
		// Only a Pixmap is disposed; a ByteBuffer is simply dropped.
		Object resource = convertBitmap(data);
		GlAtlasImage image = GlContext.createSurface(data.getWidth(), data.getHeight(), resource, format, padding, (TextureAtlas)atlas);
		disposeNative(resource);
		return image;
	}
	
	@Override
	public abstract AtlasImage createMarker(byte[] data, TextureFormat format, Atlas atlas, boolean padding);
	
	@Override
	public void loadImageAsync(Callback callback, FileSource file, TextureFormat hint, Atlas atlas, boolean padding) {
		// The padding argument travels in the flag slot that processLoadQueue reads back as
		// mipmaps.
		enqueueLoad(callback, AssetType.IMAGE, file, hint, atlas, padding, null);
	}
	
	@Override
	public Surface createBlankSource(int width, int height, TextureFormat format) {
		return GlContext.createSurface(width, height, format);
	}
	
	public abstract Surface decodeSurface(byte[] data, TextureFormat format, boolean padding);
	
	@Override
	public Texture createMarker(Bitmap data, TextureFormat format, boolean padding) {
		Object resource = convertBitmap(data);
		// Same convert, upload and dispose sequence as createTexture, but without an atlas.
		GlTexture texture = GlContext.createSimple(data.getWidth(), data.getHeight(), resource, format, padding);
		disposeNative(resource);
		return texture;
	}
	
	public abstract Texture decodeMesh(byte[] data, TextureFormat format, boolean padding);
	
	@Override
	public void queueWeave(Callback callback, FileSource file, TextureFormat hint, boolean padding) {
		// Weave requests take no atlas, and padding goes into the same flag slot.
		enqueueLoad(callback, AssetType.WEAVE, file, hint, null, padding, null);
	}
	
	public abstract Animation decodeAnimation(byte[] data, TextureFormat hint, boolean padding);
	
	private Object convertBitmap(Bitmap data) {
		// On WebGL each channel is masked to 0 to 255 and divided by 255, so a byte of -1 becomes
		// 1.0f. The whole image is copied pixel by pixel into an RGBA8888 Pixmap.
		if (Gdx.app.getType() == ApplicationType.WebGL) {
			// WebGL: copy the pixels one by one into a Pixmap
			final int width = data.getWidth();
			final int height = data.getHeight();
			
			Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
			for(int y = 0; y < height; ++y){
				for(int x = 0; x < width; ++x){
					pixmap.setColor((data.getRed(x, y) & 0xFF) / 255.0f, (data.getGreen(x, y) & 0xFF) / 255.0f, (data.getBlue(x, y) & 0xFF) / 255.0f, (data.getAlpha(x, y) & 0xFF) / 255.0f);
					pixmap.drawPixel(x, y);
				}
			}
			
			return pixmap;
			
		} else {
			// use default conversion code
			ByteBuffer buffer = GlContext.renderer.encode(data.getData());
			ColorBuffers.flip(buffer);
			return buffer;
		}
	}

	private void disposeNative(Object resource) {
		// Only Pixmaps hold native memory that must be disposed; other resource types are left as
		// they are.
		if (resource instanceof Pixmap) {
			((Pixmap)resource).dispose();
		}
	}

	@Override
	public void loadSoundAsync(Callback callback, FileSource file, AudioListener listener) {
		// Audio requests carry only the listener; hint and atlas are null.
		enqueueLoad(callback, AssetType.SOUND, file, null, null, false, listener);
	}
	
	@Override
	public void loadMusicAsync(Callback callback, FileSource file, AudioListener listener) {
		enqueueLoad(callback, AssetType.MUSIC, file, null, null, false, listener);
	}

	/**
	 * create reads this to decide the mobile field.
	 */
	public abstract boolean hasTouchInput();

	@Override
	protected String getGraphicsDriver() {
		return "OpenGL ES 2.0 (via libGDX)";
	}

	@Override
	protected String getDevelInfo() {
		return GlContext.getInfo(2);
	}
	
	@Override
	public void setName(String title) {
		// on Mac OS the dev-title is replaced with the normal title
		if (getSystemInfo().getPlatform() == Platform.DESKTOP_MACOSX && title != null && title.equals(getAppInfo().getDevTitle()) && !title.startsWith("dev/")) {
			title = getAppInfo().getTitle();
		}
		
		Gdx.graphics.setTitle(title);
	}
	
	@Override
	public boolean isRunning() {
		// Returns false unconditionally in this class.
		return false;
	}
	
	/**
	 * Viewport bitmap update.
	 */
	@Override
	public void setMargins(Bitmap left, Bitmap top, Bitmap right, Bitmap bottom) {
	}

	public boolean isRenderingEnabled() {
		return true;
	}

	/**
	 * Both fixed dimensions return -1 here, and setFixedSize ignores its arguments.
	 */
	public int getFixedWidth() {
		return -1;
	}

	public int getFixedHeight() {
		return -1;
	}

	public final ControlHandler getControlHandler() {
		// A custom handler, once set, takes priority over the default one.
		if (customControlHandler != null) {
			return customControlHandler;
		}
		return defaultControlHandler;
	}

	public final boolean hasCustomControlHandler() {
		return customControlHandler != null;
	}

	public void setFixedSize(int width, int height) {
	}

	public final boolean isInputOverride() {
		// True if either the field or the subclass hook reports an override.
		return inputOverride || hasInputOverride();
	}

	protected abstract boolean hasInputOverride();

	/**
	 * Null here means no font loader is provided by this class.
	 */
	protected FontLoader getFontLoader() {
		return null;
	}
	
	@Override
	public final void restoreProxySelector() {
		// Proxy calls are forwarded unchanged to ProxyManager's shared state.
		ProxyManager.restoreSelector();
	}
	
	@Override
	public final void disableProxy() {
		ProxyManager.disableProxy();
	}
	
	@Override
	public void enableProxyAutoDetect() {
		ProxyManager.enableAutoDetect();
	}
	
	@Override
	public final void setProxy(ProxySettings p) {
		ProxyManager.setProxy(p);
	}

	@Override
	public Url createFileLink(String file) {
		return new ExternalUrl(file);
	}
	
	@Override
	protected String getAssetPrefix() {
		return "user";
	}
	
	public GdxFileHandle createFileHandle(StorageType root, String path) {
		// Uses getStorageRoot, which returns null unless overridden, and passes false as the last
		// argument.
		return new GdxFileHandle(root, path, getStorageRoot(), false);
	}
		
	protected String getStorageRoot() {
		return null;
	}

	@Override
	public long getStorageLimit(StorageType root) {
		// Roots that are not writable get 0. Writable roots get 5 × MemoryUnit.MB.getBytes() on
		// WebGL and 500 times that elsewhere; getStorageCapacity returns the same values.
		if (isWritable(root)) {
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return (5L /* MB */ * MemoryUnit.MB.getBytes());
			} else {
				return (500L /* MB */ * MemoryUnit.MB.getBytes());	
			}
		} else {
			return 0L;
		}
	}

	@Override
	public long getStorageCapacity(StorageType root) {
		if (isWritable(root)) {
			if (Gdx.app.getType() == ApplicationType.WebGL) {
				return (5L /* MB */ * MemoryUnit.MB.getBytes());
			} else {
				return (500L /* MB */ * MemoryUnit.MB.getBytes());	
			}
		} else {
			return 0L;
		}
	}

	@Override
	public RandomSource getRandomSource() {
		// SecureRandomSource.create is called on every request; nothing is cached here.
		return SecureRandomSource.create();
	}

	@Override
	public FileHandle openFile(StorageType location, String file) {
		// openFile always returns a GdxFileHandle built by createFileHandle.
		return createFileHandle(location, file);
	}

	protected void enqueueLoad(Callback callback, AssetType type, FileSource file, TextureFormat hint, Atlas atlas, boolean mipmaps, AudioListener listener) {
		// save the request for loading
		synchronized (queueLock) {
			assetQueue.add(callback);
			typeQueue.add(type);
			fileQueue.add(file);
			hintQueue.add(hint);
			flagQueue.add(Boolean.valueOf(mipmaps));
			// The atlas is cast here, so any Atlas passed in must be a TextureAtlas or null, otherwise
			// a ClassCastException is thrown before any list is changed.
			callbackQueue.add((TextureAtlas)atlas);
			listenerQueue.add(listener);
		}
	}
	
	/**
	 * Guards loadingCount and all seven request lists; render, processLoadQueue, finishLoad and
	 * enqueueLoad all lock it.
	 */
	private final Object queueLock = new Object();
	private int loadingCount = 0;
    /**
     * Each list starts with capacity 64; entries are removed from the front as requests are
     * dispatched.
     */
    private final ObjectList assetQueue = new ObjectList(64);
    private final ObjectList typeQueue = new ObjectList(64);
    private final ObjectList fileQueue = new ObjectList(64);
    private final ObjectList hintQueue = new ObjectList(64);
    private final ObjectList flagQueue = new ObjectList(64);
    private final ObjectList callbackQueue = new ObjectList(64);
    private final ObjectList listenerQueue = new ObjectList(64);

    /**
     * Fallback cursor shown whenever the stack is emptied by popCursor or resetCursorStack; null
     * falls back to the system arrow.
     */
    private CursorAnimation currentCursor = null;

    /**
     * The last entry is the active cursor; refreshCursor advances its animation once per frame.
     */
    private final ObjectList cursorStack = new ObjectList(16);
    /**
     * Reset to Long.MIN_VALUE each time the top of the stack changes, just before updateFrame
     * runs.
     */
    long cursorTimestamp = Long.MIN_VALUE;
    
	private void refreshCursor() {
		// Only the top cursor animates; cursors underneath keep their state until they come back
		// on top.
		if (cursorStack.size() > 0) {
			((CursorAnimation) cursorStack.get(cursorStack.size() - 1)).updateFrame();
		}
	}
	
	protected MouseCursor createCursor(final Bitmap[] image, int[] duration, int xHotspot, int yHotspot) {
		// Frame count and delay count must match. Only the first image's size and the hotspot are
		// checked, and an empty array fails on image[0] before any check message.
		if (image.length != duration.length) {
			throw new LocalizedException("Cursor image delays doesn't match with supplied images: " + image.length + "=/=" + duration.length);
		}
		// x & (x - 1) is zero only for powers of two (and zero); 32 & 31 is 0 and passes, while 48
		// & 47 is 32 and is rejected.
		if ((image[0].getWidth() & (image[0].getWidth() - 1)) != 0) {
			throw new LocalizedException("Cursor image width of " + image[0].getWidth() + " is not a power-of-two greater than zero.");
		}
		if ((image[0].getHeight() & (image[0].getHeight() - 1)) != 0) {
			throw new LocalizedException("Cursor image height of " + image[0].getHeight() + " is not a power-of-two greater than zero.");
		}
		// The hotspot must lie inside the first frame, in the range [0, width) and [0, height).
		if ((xHotspot < 0) || (xHotspot >= image[0].getWidth())) {
			throw new LocalizedException("xHotspot coordinate of " + xHotspot + " is not within image width bounds: [0, " + image[0].getWidth() + ").");
		}
		if ((yHotspot < 0) || (yHotspot >= image[0].getHeight())) {
			throw new LocalizedException("yHotspot coordinate of " + yHotspot + " is not within image height bounds: [0, " + image[0].getHeight() + ").");
		}
		
		try {
			Cursor[] cursor = new Cursor[image.length];
			
			for (int i = 0; i < image.length; i++) {
				// pixels replace the content instead of blending with it
				final Bitmap source = image[i];
				final Pixmap pixmap = new Pixmap(source.getWidth(), source.getHeight(), Format.RGBA8888);
				// Blending.None writes each source pixel as is, transparent ones included.
				pixmap.setBlending(Blending.None);
				for (int y = 0; y < source.getHeight(); y++) {
					for (int x = 0; x < source.getWidth(); x++) {
						pixmap.drawPixel(x, y, ColorBuffers.toPixel(source.getPixel(x, y)));
					}
				}
				
				// Each frame becomes its own libGDX Cursor, and all frames share one hotspot.
				cursor[i] = Gdx.graphics.newCursor(pixmap, xHotspot, yHotspot); 
			}
			
			return new CursorAnimation(this, cursor, duration);
		} catch (Exception e) {
			// return null so the caller doesn't have to handle the failure
			Log.warn("Error creating cursor image.", e);
			return null;
		}
	}
	
	protected void setCursor(MouseCursor mouseCursor) {
		// Null clears the fallback; an object of the wrong type is logged and leaves the previous
		// fallback in place.
		if (mouseCursor == null) {
			currentCursor = null;
		} else {
			if (mouseCursor instanceof CursorAnimation) {
				currentCursor = (CursorAnimation) mouseCursor;
			} else {
				Log.error("Mouse cursor is not of the correct type.");
			}
		}
		// A new fallback is shown at once only when the stack is empty; otherwise it waits until
		// the stack empties.
		if (cursorStack.size() <= 0) {
			pushCursor(mouseCursor);
		}
	}
	
	protected void pushCursor(MouseCursor mouseCursor) {
		try {
			// Only CursorAnimation instances enter the stack; null or any other type is logged and
			// ignored.
			if (mouseCursor instanceof CursorAnimation) {
				cursorStack.add(mouseCursor);
				cursorTimestamp = Long.MIN_VALUE;
				((CursorAnimation) mouseCursor).updateFrame();
			} else {
				Log.error("Mouse cursor is not of the correct type.");
			}
		} catch (Exception e) {
			Log.warn("Error setting native mouse cursor.", e);
		}
	}

	protected void popCursor(MouseCursor mouseCursor) {
		try {
			// first remove distinct cursor if set
			if (mouseCursor != null) {
				boolean found = false;
				// Searches from the top and removes only the most recent identical entry, so the
				// same cursor pushed twice needs two pops.
				for (int i = cursorStack.size() - 1; i >= 0; i--) {
					if (mouseCursor == cursorStack.get(i)) {
						cursorStack.remove(i);
						found = true;
						break;
					}
				}
				// An empty stack after the search logs the "too many" warning whether or not the
				// cursor was found.
				if (cursorStack.size() <= 0) {
					Log.warn("Too many undoCursor() compared to pushCursor(...).");
				} else if (!found) {
					Log.warn("Cursor for undoCursor() not found.");
				}
			}
			
			// pop otherwise
			if (cursorStack.size() > 0) {
				cursorTimestamp = Long.MIN_VALUE;
				((CursorAnimation) cursorStack.get(cursorStack.size() - 1)).updateFrame();
			} else {
				if (currentCursor != null) {
					pushCursor(currentCursor);
				} else {
					Gdx.graphics.setSystemCursor(SystemCursor.Arrow);
				}
			}
		} catch (Exception e) {
			Log.warn("Error setting native mouse cursor.", e);
		}
	}

	protected void resetCursorStack() {
		// Clears every pushed cursor, then shows the fallback (which is pushed again) or the
		// system arrow.
		cursorStack.clear();
		try {
			if (currentCursor != null) {
				pushCursor(currentCursor);
			} else {
				Gdx.graphics.setSystemCursor(SystemCursor.Arrow);
			}
		} catch (Exception e) {
			Log.warn("Error setting native mouse cursor.", e);
		}
	}
	
	// ----- MOUSE MODE -----

	private final ObjectList mouseModeStack = new ObjectList(4);

	protected final void pushMouseMode(MouseMode newMode) {
		final MouseMode mode;
		// The stack has its own monitor, separate from queueLock.
		synchronized (mouseModeStack) {
			mouseModeStack.add(newMode);
		}

		// A null mode is kept on the stack but applied as DISABLE.
		if (newMode != null) {
			mode = newMode;
		} else {
			mode = MouseMode.DISABLE;
		}
		applyMouseMode(mode);
	}

	protected final void popMouseMode() {
		final MouseMode mode;
		synchronized (mouseModeStack) {
			// Removes the last entry and applies the new top, or DISABLE when the stack is empty
			// or the top is null.
			mouseModeStack.remove(mouseModeStack.size() - 1);
			if (mouseModeStack.size() > 0) {
				mode = (MouseMode) mouseModeStack.get(mouseModeStack.size() - 1);
			} else {
				mode = null;
			}
		}

		applyMouseMode(mode != null ? mode : MouseMode.DISABLE);
	}
	
	protected void applyMouseMode(MouseMode mouseMode) {
		// don't actually apply the mode
	}

	@Override
	protected void openBrowser(String url) {
		try {
			// On failure the URL is logged without the exception.
			Gdx.net.openURI(url);
		} catch (Exception e) {
			Log.error("Error opening browser for \"" + url + "\".");
		}
	}

	@Override
	public void openEmail(String recipient) {
		try {
			// The recipient string is passed to openURI unchanged; failures are logged with the
			// exception.
			Gdx.net.openURI(recipient);
		} catch (Exception e) {
			Log.warn("Error opening email program for \"" + recipient + "\".", e);
		}
	}
	
	@Override
	public void requestAccess(StorageType root, VoidCallback callback) {
		// Succeeds or fails at once, based on isAccessible; nothing asynchronous happens here.
		if (isAccessible(root)) {
			callback.succeed();
		} else {
			callback.fail(new FullException("Access denied."));
		}
	}

	@Override
	public boolean canAccess(StorageType root) {
		boolean accessible;
		// LOCAL is only available on Desktop, ASSET is always available, STORE_HOME depends on
		// external storage, and the three other STORE roots depend on local storage.
		switch (root) {
		case LOCAL: accessible = (Gdx.app.getType() == ApplicationType.Desktop); break; // LOCAL only supported for Desktop
		case ASSET: accessible = true; break;
		case STORE_HOME: accessible = Gdx.files.isExternalStorageAvailable(); break;
		case STORE_CONF:
		case STORE_BASE:
		case STORE_TEMP: accessible = Gdx.files.isLocalStorageAvailable(); break;
		default:
			// Any root without a case throws instead of returning false.
			throw new LocalizedException("Not implemented for " + root + ".");
		}
		return accessible;
	}

	@Override
	public boolean canWrite(StorageType root) {
		// Inaccessible roots are never writable. Of the accessible ones only ASSET is read-only,
		// and LOCAL is writable only on Desktop.
		if (isAccessible(root)) {
			switch (root) {
			case LOCAL: return (Gdx.app.getType() == ApplicationType.Desktop); // LOCAL only supported for Desktop
			case ASSET: return false;
			case STORE_HOME: return true;
			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP: return true;
			default:
				throw new LocalizedException("Not implemented for " + root + ".");
			}
		} else {
			return false;
		}
	}
}
