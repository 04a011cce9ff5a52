package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;

/**
 * Always saves discovered data automatically.
 * 
 * Loads the cached discovery first, then the source discoverer,
 * combines both results and saves them to the cache.
 */
public final class CachedDiscoverer implements Discoverer {
	
	// private constructor
	private CachedDiscoverer() {
	}
	
	/**
	 * Uses the default config file as cache.
	 */
	public static CachedDiscoverer of(AbstractDiscoverer source) {
		// we use a standard config discoverer
		return withCache(source, ConfigDiscoverer.createDefault());
	}
	
	public static CachedDiscoverer withCache(AbstractDiscoverer source, ConfigDiscoverer cache) {
		CachedDiscoverer discoverer = new CachedDiscoverer();
		discoverer.cache = cache;
		discoverer.source = source;
		return discoverer;
	}
	
	/**
	 * Cache first, then the source; the source is loaded even when the cache fails.
	 */
	@Override
	public void discover(Callback callback) {
		// load cache first
		cache.discover(new CachedCallback(this, callback));
	}
	
	void loadSource(Callback callback, DiscoveryResult cached) {
		// load the source discovery
		source.discover(new DynamicCallback(this, callback, cached));
	}

	/**
	 * Merges results, saves them to the cache and reports exactly one outcome to the callback.
	 */
	final void merge(Callback callback, DiscoveryResult cached, DiscoveryResult loaded) {
		DiscoveryResult result = null;
		
		// combine the available results
		if (cached != null && loaded != null) {
			// combine both results
			result = cached;
			// The cached result is modified in place; ConfigDiscoverer hands out copies, so its
			// own cache is not changed.
			result.add(loaded);
			
		} else if (cached != null) {
			// just the cached data
			result = cached;
			
		} else if (loaded != null) {
			// just the freshly loaded result
			result = loaded;
			
		} else {
			// no data at all
			LocalizedException error = new LocalizedException("Discovery: No services found at all.");
			callback.accept(error);
		}
		
		if (result != null) {
			try {
	        	// save the result to the cache
				cache.saveResult(result);
				
			} catch (Exception e) {
				// error saving discovery data
				Log.warn("Error saving discovery data to local cache.", e);
				
			} finally {
				// Runs even if saving fails, so the caller always gets an answer; an empty merge
				// is reported as an error.
				if (result.size() > 0) {
					// dispatch callback
					callback.accept(result);
				} else {
					LocalizedException error = new LocalizedException("Discovery: No services found.");
					callback.accept(error);
				}
			}
		}
	}
	
	private ConfigDiscoverer cache;
	private AbstractDiscoverer source;

}
