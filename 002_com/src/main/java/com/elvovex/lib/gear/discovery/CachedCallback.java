/*
 * Receives the cached discovery result and always continues with the source discovery through the
 * owning CachedDiscoverer. It passes the cached result on success, or null after a logged load
 * error, so a cache failure only loses the cached part.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

class CachedCallback implements Callback {

	CachedCallback(CachedDiscoverer discoverer, Callback callback) {
		this.owner = discoverer;
		this.delegate = callback;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onLoaded(DiscoveryResult result) {
		// now load source
		owner.loadSource(delegate, result);
	}
	
	@Override
	public void accept(LocalizedException error) {
		Log.warn("Loading saved discovery failed.", error);
		
		// now load source, no cache available
		owner.loadSource(delegate, null);
	}
	
	@Override
	public void accept(Object value) {
		onLoaded((DiscoveryResult)value);
	}
	
	final Callback delegate;
	final CachedDiscoverer owner;

}
