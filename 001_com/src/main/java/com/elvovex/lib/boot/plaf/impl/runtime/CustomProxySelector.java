/*
 * Proxy selector that answers every URI with the same list given at construction, and logs failed
 * connections only in debug mode.
 */
package com.elvovex.lib.boot.plaf.impl.runtime;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.log.Log;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

final class CustomProxySelector extends ProxySelector {
	
	final List proxies;
	
	CustomProxySelector(List proxies) {
		this.proxies = proxies;
	}
	
	@Override
	public List select(URI uri) {
		return proxies;
	}

	/**
	 * Only logs; the list is not changed, so later requests still get the same proxies.
	 */
	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		if (BootSettings.app.isDebug()) {
			Log.warn("Proxy Error for \"" + uri + "\".", ioe);
		}
	}
	
}
