package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.util.List2;

/**
 * Finishes a shared load: stores the result, clears the pending entry and notifies every waiter.
 */
class CacheLoadCallback extends Callback<Digest> {

	final CacheRequest request;
	
	CacheLoadCallback(CacheRequest request) {
		this.request = request;
	}

	@Override
	public void onResult(Digest digest) {
		// finished loading digest
		List2 pending;
		synchronized (PartCache.lock) {
			pending = (List2)PartCache.pending.get(request.cache.source);
			// If all references were released while loading, the refCount is gone and the digest
			// is not cached.
			if (PartCache.refCounts.get(request.cache.source) != null) {
				// still needed because not all were unloaded
				PartCache.digests.put(request.cache.source, digest);
			}
			PartCache.pending.remove(request.cache.source);
		}
		// notify all that waited for it
		for (int i = 0; i < pending.size(); i++) {
			((Callback)pending.get(i)).onResult(digest);
		}
	}
	
	@Override
	public void onError(Exception e) {
		// something went wrong
		Log.debug("Error loading digest.", e);
		List2 pending;
		synchronized (PartCache.lock) {
			pending = (List2)PartCache.pending.get(request.cache.source);
			if (PartCache.refCounts.get(request.cache.source) != null) {
				// still needed because not all were unloaded
				PartCache.digests.put(request.cache.source, null);
			}
			PartCache.pending.remove(request.cache.source);
		}
		// notify all that waited for it
		for (int i = 0; i < pending.size(); i++) {
			((Callback)pending.get(i)).onError(e);
		}
	}
	
}
