package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Desktop proxy set-up that has to run before any network use: the JVM's default proxy selector
 * is told to follow the proxy settings of the operating system (it reads this only once).
 */
public final class ProxyInstaller {

	private ProxyInstaller() {
	}

	public static void initialize() {
		// an explicit setting given on the command line is left as it is
		if (System.getProperty("java.net.useSystemProxies") == null) {
			System.setProperty("java.net.useSystemProxies", "true");
		}
	}
}
