package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.Graphics.Monitor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.graphics.glutils.HdpiMode;
import com.elvovex.lib.boot.core.App;
import com.elvovex.lib.boot.core.base.Platform;
import com.elvovex.lib.boot.core.graphics.system.SystemGraphics;
import com.elvovex.lib.boot.review.ReviewService;
import com.elvovex.lib.boot.core.ui.input.CaptureMode;
import com.elvovex.lib.boot.plaf.impl.commondesk.AppLauncher;

import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopBridge;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.DesktopOptions;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.LogBinder;
import com.elvovex.lib.gear.server.PropertyStore;
import com.elvovex.lib.gear.state.Screen;

/**
 * Desktop entry point: builds the launch context, sizes the window from the primary monitor, picks
 * the GL backend and starts the libGDX application.
 */
public final class DesktopLauncher extends AppLauncher {
	
	// install the tools early, before anything else runs
	static {
		// Runs once when the class is first loaded, so logging is bound before launch() does any
		// work.
		LogBinder.install();
	}
	
    public static void launch(App app, Class mainClass, String[] arguments, WindowSizer sizer, boolean debug, long startTime) {		
		// determine mac
		boolean mac = System.getProperty("os.name").toLowerCase().contains("mac");
		
		DesktopOptions.getInstance().setEnabled(true);

		// set up the launch context
		final DesktopLaunchContext launcher = DesktopLaunchContext.create();
		// Must run before the bridge is created, which reads the app identifier from the
		// configured context.
		configure(launcher, mainClass, arguments, debug, sizer, startTime);

		launcher.bridge = DesktopBridge.create(launcher.appInfo.getIdentifier());

		if (mac) {
			SystemGraphics.handler = null;
		}

		// determine the app-name (priority for "dev/" app)
		String appName;
		// Apps whose name starts with "dev/" keep their full name on mac so they stay
		// distinguishable.
		if (mac && !launcher.appInfo.getName().startsWith("dev/")) {
		    // for macs, we use the short name
		    appName = launcher.appInfo.getShortName();
		} else {
			appName = launcher.appInfo.getName();
		}

		// check for reviewing of app
		final ReviewService reviewer = launcher.reviewer;
		if (reviewer != null) {
			if (app instanceof Screen) {
				PropertyStore storage = ((Screen) app).getStorage();
				// Seeds the review counter from the app's stored count and timestamp; only apps
				// that are a Screen have that storage.
				reviewer.setCounter(storage.getCount(reviewer.getKey()), storage.getTimestamp(reviewer.getKey()));
			}			
		}
		
		// determine screen size
		int targetWidth = 800;
		// 800x600 is the fallback when no primary monitor or display mode is reported.
		int targetHeight = 600;
		Monitor myMonitor = com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration.getPrimaryMonitor();
		if (myMonitor != null) {
			DisplayMode displayMode = Lwjgl3ApplicationConfiguration.getDisplayMode(myMonitor);
			if (displayMode != null) {
				// found screen size
				targetWidth = displayMode.width;
				targetHeight = displayMode.height;
			}
		}		
		// set window size
		int windowWidth = sizer.getWindowWidth(targetWidth, targetHeight);
		int windowHeight = sizer.getWindowHeight(targetWidth, targetHeight);
		
		// set audio configuration
		int playbackEngineChannels = 32;
		int playbackAudioDeviceFrameCount = 512;
		// Passed as the third audio setting; the other two are 32 channels and 512 frames per
		// buffer.
		int playbackAudioDeviceFrameCountMult = 9;
		
		// initialize mouse capture mode
		final Lwjgl3Window windows[] = new Lwjgl3Window[1];
		// One-element arrays act as shared mutable holders, so the listener and the platform see
		// the same window and capture mode.
		final CaptureMode[] mouseCaptureMode = new CaptureMode[] { CaptureMode.DISABLE };
		
		// detect OS + OS version
		Platform myPlatform = Platform.detect(System.getProperty("os.name"));
		// Stays 0 when the version has no dot or cannot be parsed, which keeps ANGLE off.
		int myOsVersion = 0;
        try {
			String firstVersionString = System.getProperty("os.version");
			if (firstVersionString != null && firstVersionString.contains(".")) {
				// Keeps only the major version, e.g. "10.0" becomes 10.
				firstVersionString = firstVersionString.substring(0, firstVersionString.indexOf('.'));
	            myOsVersion = Integer.parseInt(firstVersionString);
			}
        } catch (Exception e) {
            System.err.println("Cannot detect OS version: " + e);
        }

		// setup listener
		final Lwjgl3ApplicationConfiguration configuration = new Lwjgl3ApplicationConfiguration();
		
		// use ANGLE on 64-bit Windows 10+ unless direct OpenGL is requested
		final String runOpenGLDirectProp = System.getProperty("runOpenGLDirect");
		// Setting the runOpenGLDirect property to any value, even an empty one, forces the default
		// GL path.
		if (runOpenGLDirectProp == null && myPlatform == Platform.DESKTOP_WINDOWS && myOsVersion >= 10 && "64".equals(System.getProperty("sun.arch.data.model"))) {
			System.out.println("Graphics: OpenGL ES 2.0 via ANGLE.");
			configuration.setOpenGLEmulation(Lwjgl3ApplicationConfiguration.GLEmulation.ANGLE_GLES20, 2, 0);
		} else {			
			// use default desktop GL to simulate OpenGL ES 2.0
			System.out.println("Graphics: OpenGL ES 2.0 via default.");
		}
		
		// make some changes to the default handling of the window
		configuration.setTitle(appName);
		configuration.setWindowedMode(windowWidth, windowHeight);
		configuration.setResizable(true);
		configuration.setAutoIconify(true);
		configuration.setBackBufferConfig(8, 8, 8, 8, 0, 0, 0);
		// With Pixels mode, sizes and input coordinates are in physical pixels, not logical units.
		configuration.setHdpiMode(HdpiMode.Pixels); // have LibGDX report actual pixels
		
		// setup audio configuration
		configuration.setAudioConfig(playbackEngineChannels, playbackAudioDeviceFrameCount, playbackAudioDeviceFrameCountMult); 
		
		// install our window listener
		MouseCaptureWindowListener windowListener = new MouseCaptureWindowListener(windows, mouseCaptureMode);
		// The same listener instance is also handed to the platform below, so both share its
		// state.
		configuration.setWindowListener(windowListener);
        
		// create the actual application
		new AudioLwjgl3Application(new Lwjgl3Platform(app, launcher, mainClass, mac, windows, mouseCaptureMode, windowListener), configuration);
    }

}
