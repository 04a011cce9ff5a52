package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Final stage of remote discovery; it has no further fallback.
 */
class LocalCallback implements Callback {

	LocalCallback(RemoteDiscoverer discoverer, Callback callback) {
		this.owner = discoverer;
		this.delegate = callback;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onLocalDataLoaded(String data) {
		try {
			// parse local rota info
			DiscoveryResult result = DiscoveryResult.parse(data);
	
			// even with errors (result = null?) this is our last resort, not much else to do
			// so return this
			delegate.accept(result);
			
		} catch (Exception e) {
			// parse exception, not much to do
			Log.warn("Parsing local discovery data failed. We give up.", e);
			// Parse failures are reported to the caller as the final error.
			delegate.accept(LocalizedException.wrap(e));
		}
	}
	
	@Override
	public void accept(LocalizedException e) {
		// loading exception
		Log.warn("Loading local discovery data failed also.", e);
		
		// pass the error on, we can't do much else
		delegate.accept(e);
	}
	
	@Override
	public void accept(Object value) {
		onLocalDataLoaded((String)value);
	}
	
	final Callback delegate;
	final RemoteDiscoverer owner;

}
