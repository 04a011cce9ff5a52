/*
 * Starts the desktop build on LWJGL. It enables the system hook, makes a DesktopConfig and passes
 * it to the inherited launch. It then sizes and titles an LwjglApplicationConfiguration from the
 * desktop display mode, the root's names and the OS. Finally it constructs the LwjglApplication
 * and turns on key repeat.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.elvovex.lib.boot.api.FrameHandler;
import com.elvovex.lib.boot.api.market.store.StoreInfo;
import com.elvovex.lib.boot.plaf.impl.commondesk.DeskLauncher;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.network.MacAddress;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.SystemHook;
import com.elvovex.lib.boot.api.system.Distributor;

import org.lwjgl.input.Keyboard;

public final class GdxLauncher extends DeskLauncher {
	
	/**
	 * Launches the desktop application for the given host.
	 */
	public static void launch(final FrameHandler host, Class mainClass, String[] arguments, DesktopSetup setup, boolean hold) {
		// enable the system hook first
		SystemHook.getInstance().setEnabled(true);
		
		// get the mac address as string
		String mac = MacAddress.getAddress();
		// Becomes "MAC:" plus the address string, or "UNKNOWN" when MacAddress.getAddress()
		// returns null.
		String title;
		if (mac != null) {
			title = "MAC:" + mac;
		} else {
			title = "UNKNOWN";
		}
		
		// begin launching application
		DesktopConfig config = DesktopConfig.create();
		
		launch(config, mainClass, arguments, setup, hold);
	
		// store the mac address as title
		config.title = title;

		// initialize config
		int width = setup.scaleWidth(LwjglApplicationConfiguration.getDesktopDisplayMode().width, LwjglApplicationConfiguration.getDesktopDisplayMode().height);
		// Both width and height are scaled by setup from the full desktop resolution, which is
		// passed to each call.
		int height = setup.scaleHeight(LwjglApplicationConfiguration.getDesktopDisplayMode().width, LwjglApplicationConfiguration.getDesktopDisplayMode().height);
		final LwjglApplicationConfiguration lwjglConfig = new LwjglApplicationConfiguration();
		lwjglConfig.initialBackgroundColor = com.badlogic.gdx.graphics.Color.BLACK;
		lwjglConfig.useGL30 = false;
		// A root name starting with "dev/" is used as is, even on macOS. Otherwise an os.name
		// containing "mac" picks getMacName, and every other system uses getName.
		if (config.root.getName().startsWith("dev/")) {
			lwjglConfig.title = config.root.getName();
		} else if (System.getProperty("os.name").toLowerCase().indexOf("mac") >= 0) {
			lwjglConfig.title = config.root.getMacName();
		} else {
			lwjglConfig.title = config.root.getName();
		}
		lwjglConfig.width = width;
		lwjglConfig.height = height;
		lwjglConfig.allowSoftwareMode = true;
	    lwjglConfig.foregroundFPS = 60;
	    lwjglConfig.backgroundFPS = 60;
	    // no vsync for Steam on Linux
	    if (System.getProperty("os.name").toLowerCase().indexOf("nux") >= 0 && config.base != null) {
	    	// Vsync is turned off only when os.name contains "nux" and config.base is non-null
	    	// with STEAM as its store; otherwise the libgdx default stays.
	    	if (config.base.getStore() == Distributor.STEAM) {
	        	lwjglConfig.vSyncEnabled = false;
	    	}
	    }
		lwjglConfig.fullscreen = false;
		lwjglConfig.resizable = true;
		lwjglConfig.forceExit = true;
		System.setProperty("org.lwjgl.opengl.Display.allowSoftwareOpenGL", "true");

		// Focus is requested on every system except those whose lowercased os.name starts with
		// "linux".
		boolean requestFocus = !System.getProperty("os.name").toLowerCase().startsWith("linux");
		StoreInfo base = config.base;
	    new LwjglApplication(new LwjglApp(host, config, requestFocus, base, mainClass), lwjglConfig);
	    
	    // enable key repeat (e.g. holding down keys for text input)
	    Keyboard.enableRepeatEvents(true);
	}

}
