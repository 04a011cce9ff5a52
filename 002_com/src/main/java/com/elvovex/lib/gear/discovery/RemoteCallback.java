package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Handles the remote load, handing over to the local fallback on load failure, parse failure or an
 * empty result.
 */
class RemoteCallback implements Callback {

	RemoteCallback(RemoteDiscoverer discoverer, Callback callback) {
		this.owner = discoverer;
		this.delegate = callback;
	}
	
	@Override
	public void accept(float progress) {
		// nothing to do
	}
	
	public void onDataLoaded(String data) {
		try {
			// parse discovery info
			DiscoveryResult result = DiscoveryResult.parse(data);

			// check for success
			if (result != null && result.size() != 0) {
				// successfully loaded remote file   
				delegate.accept(result);
				
			} else {
				// some error parsing the remote file, try local instead
				String message = "Loading remote discovery data has failed (rota = " + (result == null? "'null'" : result.size()) + "). Loading local data instead...";
				Log.error(message);
				owner.loadLocal(delegate, new LocalizedException(message));
			}
			
		} catch (Exception e) {
			// parse error
			Log.warn("Parsing remote discovery data failed. Loading local data instead...", e);
			owner.loadLocal(delegate, LocalizedException.wrap(e));
		}
	}
	
	@Override
	public void accept(LocalizedException error) {
		// some loading error, try local instead
		Log.warn("Loading remote discovery data unsuccessful. Loading local data instead...", error);
		owner.loadLocal(delegate, error);
	}
	
	@Override
	public void accept(Object value) {
		// Loaded data is expected to be a String.
		onDataLoaded((String)value);
	}
	
	final Callback delegate;
	final RemoteDiscoverer owner;

}
