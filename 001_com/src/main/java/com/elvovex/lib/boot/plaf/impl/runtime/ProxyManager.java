/*
 * Switches the JVM-wide default proxy selector between no proxy, one fixed SOCKS or HTTP proxy,
 * and the default recorded before the first change. The first call to setProxy, disableProxy or
 * enableAutoDetect records that default, once. restoreSelector puts it back, and does nothing
 * before that recording. Failures are logged rather than thrown.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.boot.core.net.proxy.ProxyConfig;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

public final class ProxyManager {
	
	private static boolean initialized = false;
	private static ProxySelector originalSelector = null;
	
	/**
	 * initialized becomes true even when reading the default fails, leaving originalSelector null
	 * for later restores.
	 */
	private static void initOriginalSelector() {
		if (!initialized) {
			try {
				originalSelector = ProxySelector.getDefault();
			} catch (Exception e) {
				Log.warn("Could not get init-proxy selector.", e);
			}

			initialized = true;
		}
	}
	
	public static void restoreSelector() {
		Log.info("Proxy: setting default.");

		if (initialized) {
			try {
				ProxySelector.setDefault(originalSelector);
			} catch (Exception e) {
				Log.warn("Could not set init-proxy selector.", e);
			}
		}
	}

	public static void disableProxy() {
		setProxy(ProxyConfig.NONE);
	}

	/**
	 * Stores the current selector if needed and puts the stored default back.
	 */
	public static void enableAutoDetect() {
		initOriginalSelector();

		Log.info("Proxy: setting auto-detect proxy.");
		restoreSelector();
	}

	public static void setProxy(ProxyConfig config) {
		initOriginalSelector();
		
		try {
			if (config == ProxyConfig.NONE) {
				Log.info("Proxy: setting no proxy (disabled).");

				List<Proxy> proxyList = new ArrayList<Proxy>(1);
				proxyList.add(Proxy.NO_PROXY);
				ProxySelector.setDefault(new NoProxySelector(proxyList));
			} else {
				Log.info("Proxy: setting custom proxy.");

				List<Proxy> proxyList = new ArrayList<Proxy>(1);
	
				Proxy.Type type; 
				switch (config.getType()) {
					case SOCK: type = Proxy.Type.SOCKS; break;
					case HTTP: type = Proxy.Type.HTTP; break;
					// Any other type throws here and is caught below, so the current default
					// selector stays in place.
					default:   throw new BootException2("Proxy type not defined: " + config.getType()); 
				}
				
				// InetSocketAddress rejects ports outside 0 to 65535, which also lands in the
				// catch and leaves the default unchanged.
				proxyList.add(new Proxy(type, new InetSocketAddress(config.getHost(), config.getPort())));
				ProxySelector.setDefault(new CustomProxySelector(proxyList));
			} 
		} catch (Exception e) {
			Log.warn("Could not set custom proxy.", e);
		}
		
	}

}
