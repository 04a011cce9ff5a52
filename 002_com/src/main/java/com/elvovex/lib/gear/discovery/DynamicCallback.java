/*
 * Last step of CachedDiscoverer's chain: carries the cached result from the first step and merges
 * it with what the source delivered. After a logged source failure it merges with null instead, so
 * merge decides the outcome from whichever results exist.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class DynamicCallback implements Callback {

	DynamicCallback(CachedDiscoverer discoverer, Callback callback, DiscoveryResult cached) {
		this.owner = discoverer;
		this.delegate = callback;
		this.cached = cached;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onLoaded(DiscoveryResult loaded) {
		// merge with the cached result
		owner.merge(delegate, cached, loaded);
	}
	
	@Override
	public void accept(LocalizedException error) {
		Log.warn("Loading dynamic discovery failed.", error);

		// merge without a loaded result
		owner.merge(delegate, cached, null);
	}
	
	@Override
	public void accept(Object value) {
		onLoaded((DiscoveryResult)value);
	}
	
	final Callback delegate;
	final CachedDiscoverer owner;
	/**
	 * Null when loading the cache failed.
	 */
	final DiscoveryResult cached;

}
