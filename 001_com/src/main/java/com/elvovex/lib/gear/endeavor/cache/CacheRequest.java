package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.platform.file.BaseFetcher;
import com.elvovex.lib.boot.platform.file.DataSink;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.endeavor.DigestCompletion;

class CacheRequest extends BaseFetcher {

	final PartCache cache;
	
	CacheRequest(PartCache cache) {
		this.cache = cache;
	}
	
	@Override
	public void consume(DataSink out) {
		// check cache first
		Digest digest = null;
		boolean load = false;
		// A hit or a join onto a pending load raises the reference count; the first request starts
		// the load with count 1.
		synchronized (PartCache.lock) {
			digest = (Digest)PartCache.digests.get(cache.source);
			if (digest != null) {
				// found!
				PartCache.refCounts.put(cache.source, (Integer)PartCache.refCounts.get(cache.source) + 1);
			} else {
				// check if loading is currently pending
				ObjectList pending = (ObjectList)PartCache.pending.get(cache.source);
				if (pending == null) {
					// nope, we need to start and keep track...
					load = true;
					pending = new ObjectList(16);
					PartCache.pending.put(cache.source, pending);
					PartCache.refCounts.put(cache.source, 1);
				} else {
					PartCache.refCounts.put(cache.source, (Integer)PartCache.refCounts.get(cache.source) + 1);
				}
				pending.add(new CacheResultCallback(this, out));
			}
		}
		
		// notify what we got (outside synchronized lock)
		if (digest != null) {
			out.write(cache.getDigestBytes(digest));
			out.finish();
		}
		
		// if loading is required start loading...
		if (load) {
			// Only the request that created the pending list starts a load; later ones just wait
			// in that list.
			cache.store.load(new DigestCompletion(this), cache.source, true);
		}
	}
	
}
