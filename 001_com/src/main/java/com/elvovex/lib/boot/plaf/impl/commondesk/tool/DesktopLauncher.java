/*
 * Opens text, web URLs and mail URIs in the desktop's default programs. Text goes through
 * CommandRunner.showInEditor and the others through java.awt.Desktop, and failures are logged
 * rather than thrown.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.log.Log;

import java.awt.Desktop;
import java.net.URI;

public final class DesktopLauncher {

	public static void openInEditor(String text) {
		CommandRunner.showInEditor(text);
	}

	/** Shows the given HTTP URL in the default browser. */
	public static void openBrowser(String url) {
		if (Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().browse(URI.create(url));
			} catch (Exception ex) {
				Log.warn("Error opening browser.", ex);
			}
		} else {
			Log.error("Desktop not supported: cannot open browser.");
		}
	}

	public static void openMail(String url) {
		// Mail needs both Desktop support and the MAIL action, while browsing checks only Desktop
		// support.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
			try {
				Desktop.getDesktop().mail(URI.create(url));
			} catch (Exception ex) {
				Log.warn("Error opening mail program.", ex);
			}
		} else {
			Log.error("Desktop  or email not supported: cannot open mail program.");
		}
	}

}
