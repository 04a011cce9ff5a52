package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.base.storage.LocalResource;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.store.CoreStore;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.Transfer;

/**
 * Loads and saves discovery results in a configuration file.
 */
public final class ConfigDiscoverer implements Discoverer {
	
	// private constructor
	private ConfigDiscoverer() {
	}
	
	public static ConfigDiscoverer createDefault() {
		LocalResource configFile = CoreStore.openCore("rota").child("discovery.conf");
		return of(configFile);
	}
	
	public static ConfigDiscoverer of(LocalResource configFile) {
		ConfigDiscoverer discoverer = new ConfigDiscoverer();
		discoverer.configFile = configFile;
		return discoverer;
	}
	
	/**
	 * Returns copies so callers can modify results without changing the cache.
	 */
	@Override
	public void discover(Callback callback) {
		DiscoveryResult cached;
		synchronized (lock) {
			cached = this.cached;
		}
		if (cached != null) {
			// already have cached data, return a copy
			callback.accept(DiscoveryResult.codec.copy(cached));
			
		} else {
			try {
				if (configFile.exists()) {
					// load the config file
					BatchLoader.loadTextResult(new ConfigCallback(this, callback), configFile);
					
				} else {
					// no file yet, cache an empty result
					synchronized (lock) {
						this.cached = new DiscoveryResult();
					}
					
					// no data available
					callback.accept(new DiscoveryResult());
				}
				
			} catch (Exception e) {
				callback.accept(LocalizedException.wrap(e));
			}
		}
	}
	
	/**
	 * The cache is updated before writing, so it is kept even if the write throws.
	 */
	void saveResult(DiscoveryResult result) throws LocalizedException {
		// cache a copy of the result
		DiscoveryResult copy = (DiscoveryResult)DiscoveryResult.codec.copy(result);
		synchronized (lock) {
			this.cached = copy;
		}
		
		// save the data
		configFile.prepareWrite();
		Transfer.saveBytes(copy.encode(), configFile);
	}

	private LocalResource configFile;
	DiscoveryResult cached;
	final Object lock = new Object();
	
}
