/*
 * Wraps a PartCache for one source as a SourceReference. Starting calls release() at once.
 * Stopping lowers the shared per-source reference count under PartCache.lock and drops both the
 * cached digest and the count once it reaches zero.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.platform.file.Executor;
import com.elvovex.lib.core.media.SourceReference;

final class CacheReference extends SourceReference {

	private final Executor source;
	
	CacheReference(PartStore store, Executor source) { 
		super(new PartCache(store, source));
		this.source = source;
	}
	
	@Override
	protected void onStart() {
		release();
	}
	
	@Override
	protected void onStop() {
		synchronized (PartCache.lock) {
			Integer count = (Integer)PartCache.refCounts.get(source);
			// A null count means no request was counted for this source, so there is nothing to
			// lower.
			if (count != null) {
				// lower by one
				count--;
				// For example, a count of 2 becomes 1 and is stored back, while a count of 1
				// becomes 0 and clears the entry.
				if (count == 0) {
					// last reference to part, remove from cache
					PartCache.digests.remove(source);
					PartCache.refCounts.remove(source);
				} else {
					PartCache.refCounts.put(source, count);
				}
			}
		}
	}

}
