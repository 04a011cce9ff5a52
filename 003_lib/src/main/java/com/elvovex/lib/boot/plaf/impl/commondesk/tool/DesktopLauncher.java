package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.awt.Desktop;
import java.net.URI;

/**
 * Desktop integration of certain tasks.  
 */
public final class DesktopLauncher {

	/** Opens a file in the default editor. */
	public static void openFile(String file) {
		// This is delegated to RuntimeExec and does not go through the java.awt.Desktop API.
		RuntimeExec.openInEditor(file);
	}
	
	/** Opens a browser session with the given URI. */
	public static void openBrowser(String uri) {
		// is this supported on the current desktop platform?
		if (Desktop.isDesktopSupported()) {				
			try {
				// open browser
				Desktop.getDesktop().browse(URI.create(uri));
			} catch (Exception e) {
				// An invalid URI also ends up here, because URI.create throws an
				// IllegalArgumentException.
				Log.warn(e, "Error opening browser.");	
			}
		} else {
			Log.error("Desktop not supported: cannot open browser.");
		}
	}

	/** Opens an email program for the given uri. */
	public static void openMail(String uri) {
		// is this supported on the current desktop platform?
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {				
			try {
				// open mail program
				Desktop.getDesktop().mail(URI.create(uri));
			} catch (Exception e) {
				Log.warn(e, "Error opening mail program.");	
			}
		} else {
			Log.error("Desktop  or email not supported: cannot open mail program.");
		}
	}
	
}
