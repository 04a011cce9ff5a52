/*
 * Turns text loaded from the discovery config file into a DiscoveryResult, stores it as the
 * owner's cached result under the owner's lock and hands the caller a copy. A parse or decode
 * failure reaches the caller as a LocalizedException instead.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class ConfigCallback implements Callback {

	ConfigCallback(ConfigDiscoverer discoverer, Callback callback) {
		this.owner = discoverer;
		this.delegate = callback;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onDataLoaded(String data) {
		try {
			// parse the service result data
			DiscoveryResult result = DiscoveryResult.parse(data);
			synchronized (owner.lock) {
				owner.cached = result;
			}
			// The copy matters because CachedDiscoverer.merge adds freshly loaded results into the
			// cached result it receives, which would otherwise change the stored cache.
			delegate.accept(DiscoveryResult.codec.copy(result));
	
		} catch (Exception e) {
			// decode error, we can't do much, apparently
			delegate.accept(new LocalizedException("Error decoding discovery data.", e));
		}
	}
	
	@Override
	public void accept(LocalizedException e) {
		delegate.accept(e);
	}
	
	@Override
	public void accept(Object value) {
		onDataLoaded((String)value);
	}
	
	final Callback delegate;
	final ConfigDiscoverer owner;

}
