package com.elvovex.lib.boot.plaf.impl.commondesk.tool.netid;

import com.elvovex.lib.boot.plaf.impl.support.util.ProxySettings;

/**
 * Automatic proxy on the desktop: the JVM's own proxy selector, which follows the operating
 * system's proxy settings (see ProxyInstaller), is put back in place of any set proxy.
 */
public final class AutoProxy {

	private AutoProxy() {
	}

	public static void install() {
		// captures the JVM's selector (once), then makes it the current one again
		ProxySettings.enableAutoDetect();
		ProxySettings.restoreDefault();
	}
}
