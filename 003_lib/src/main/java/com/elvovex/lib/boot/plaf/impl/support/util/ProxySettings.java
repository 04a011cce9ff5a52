/*
 * Switches the JVM-wide default ProxySelector between a direct-connection selector and one fixed
 * HTTP or SOCKS proxy, and can reinstall the selector that was the default before the first
 * change. setProxy and enableAutoDetect capture that original once through initDefaultSelector.
 * restoreDefault does nothing until such a capture has happened.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.net.connect.Proxy2;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;

public final class ProxySettings {

	/**
	 * Set even when the capture fails, so getDefault is not retried, and restoreDefault then
	 * passes null to setDefault.
	 */
	private static boolean initialized = false;
	private static ProxySelector defaultSelector = null;
	
	private static void initDefaultSelector() {
		if (!initialized) {
			try {
				defaultSelector = ProxySelector.getDefault();
			} catch (Exception e) {
				Log.error(e, "Could not get init-proxy selector.");
			}
			initialized = true;
		}
	}
	
	public static void restoreDefault() {
		Log.debug("Proxy: setting default.");
		if (initialized) {
			try {
				ProxySelector.setDefault(defaultSelector);
			} catch (Exception e) {
				Log.error(e, "Could not set init-proxy selector.");
			}
		}
	}
	
	public static void disableProxy() {	
		setProxy(Proxy2.NONE);
	}
	
	/**
	 * Only captures the original selector; the current default is left unchanged.
	 */
	public static void enableAutoDetect() {
		initDefaultSelector();
		Log.debug("Proxy: setting auto-detect proxy.");
		// auto-detect is not applied here
	}
	
	/**
	 * Any failure, including the RuntimeBootException for an unmapped type, is caught and logged,
	 * so the previous default stays installed.
	 */
	public static void setProxy(Proxy2 proxy) {
		initDefaultSelector();
		try {
			if (proxy == Proxy2.NONE) {
				Log.debug("Proxy: setting no proxy (disabled).");
            	// disable proxy
            	List<Proxy> proxies = new ArrayList<Proxy>(1);
            	proxies.add(Proxy.NO_PROXY);
            	ProxySelector.setDefault(new NoProxySelector(proxies));
            	
			} else {
            	Log.debug("Proxy: setting custom proxy.");
            	// change proxy
            	List<Proxy> proxies = new ArrayList<Proxy>(1);
            	Proxy.Type type = null;
            	switch (proxy.getType()) {
            		// SOCK maps to SOCKS and HTTP to HTTP; any other Proxy2 type throws.
            		case SOCK: type = Proxy.Type.SOCKS; break;
            		case HTTP: type = Proxy.Type.HTTP; break;
            		default: throw new RuntimeBootException("Proxy type not defined: " + proxy.getType());
            	}
            	proxies.add(new Proxy(type, new InetSocketAddress(proxy.getHost(), proxy.getPort())));
            	ProxySelector.setDefault(new CustomProxySelector(proxies));
			}
		} catch (Exception e) {
			Log.error(e, "Could not set custom proxy.");
		}
	}
	
}
