package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.boot.handle.Handle;

/**
 * Proxy around a cached file that releases its usage count for the key when started or stopped.
 */
final class CachedStatsRelease extends ProxyPict {

	private final Handle key;
	
	/**
	 * Wraps a new CachedFile for the key; the usage count is shared by every CachedFile with the
	 * same key.
	 */
	CachedStatsRelease(final GameLoader loader, final Handle key) {
		super(new CachedFile(loader, key));
		this.key = key;
	}
	
	@Override
	protected void onStart() {
		// starting releases the count the same way as stopping
		onStop();
	}
	
	@Override
	protected void onStop() {
		// decrease the usage count and drop the cached entries once unused
		synchronized (CachedFile.LOCK) {
			Integer count = (Integer) CachedFile.PART_CACHE.get(key);
			if (count != null) {
				// At one remaining usage both the bundle and the count are dropped, so the next
				// request reloads.
				if (count - 1 == 0) {
					// clean up
					CachedFile.BUNDLE_CACHE.remove(key);
					CachedFile.PART_CACHE.remove(key);

				} else {
					// decrease
					CachedFile.PART_CACHE.put(key, count-1);
				}
			}
		}
	}
	
}
