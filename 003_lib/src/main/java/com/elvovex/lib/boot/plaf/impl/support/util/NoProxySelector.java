/*
 * Proxy selector that returns its construction-time list for every URI and logs failed connections
 * as warnings; ProxySettings.setProxy builds it with a single NO_PROXY entry when proxying is
 * disabled.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import com.elvovex.lib.boot.logging.Log;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Internal proxy selector that always returns the given (no-proxy) list.
 *
 */
class NoProxySelector extends ProxySelector {

	final List proxies;
	
	NoProxySelector(List proxies) {
		this.proxies = proxies;
	}
	
	@Override
	public List select(URI uri) {
		return proxies;
	}

	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException e) {
		Log.warn(e, "No-Proxy Error for \"" + uri + "\".");
	}
	
}
