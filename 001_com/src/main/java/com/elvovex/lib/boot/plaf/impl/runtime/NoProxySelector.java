/*
 * Proxy selector that returns one fixed list for every URI; ProxyManager fills it with just
 * Proxy.NO_PROXY, so connections go direct. Failures are logged only in debug mode.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.log.Log;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

final class NoProxySelector extends ProxySelector {
	
	final List proxies;
	
	NoProxySelector(List proxies) {
		this.proxies = proxies;
	}
	
	@Override
	public List select(URI uri) {
		return proxies;
	}

	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		if (BootSettings.app.isDebug()) {
			Log.warn("No-Proxy Error for \"" + uri + "\".", ioe);
		}
	}
	
}
