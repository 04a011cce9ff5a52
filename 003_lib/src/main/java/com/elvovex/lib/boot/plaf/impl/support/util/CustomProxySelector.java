/*
 * Proxy selector that answers every URI with the list given at construction and logs failed
 * connections as warnings; ProxySettings.setProxy installs it as the JVM default for one custom
 * host and port.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.logging.Log;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Internal proxy selector that always returns the given custom proxy list.
 *
 */
class CustomProxySelector extends ProxySelector {

	final List proxies;
	
	CustomProxySelector(List proxies) {
		this.proxies = proxies;
	}
	
	@Override
	public List select(URI uri) {
		return proxies;
	}

	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException e) {
		Log.warn(e, "Proxy Error for \"" + uri + "\".");
	}
	
}
