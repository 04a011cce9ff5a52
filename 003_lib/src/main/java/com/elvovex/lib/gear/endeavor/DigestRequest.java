package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.handle.AbstractByteInput;
import com.elvovex.lib.boot.handle.ByteInputCallback;

/**
 * Serves a file's digest from the shared bundle cache, joining an in-flight load when one exists
 * so each file is loaded at most once at a time.
 */
class DigestRequest extends AbstractByteInput {

	final CachedFile owner;
	
	DigestRequest(final CachedFile owner) {
		this.owner = owner;
	}
	
	@Override
	public void consume(final ByteInputCallback response) {
		// see if we have it
		boolean shouldLoad;
		GameBundle bundle;
		// All cache lookups and count changes happen under the one shared lock so the
		// check-then-insert below cannot race another request.
		synchronized (CachedFile.LOCK) {
			bundle = (GameBundle) CachedFile.BUNDLE_CACHE.get(owner.file);
			if (bundle != null) {
				// we have the content already: increase the count
				shouldLoad = false;
				
				// increase the count
				int count = (Integer) CachedFile.PART_CACHE.get(owner.file);
				CachedFile.PART_CACHE.put(owner.file, count + 1);
				
			} else {
				// do we have it loading?
				ObjectList pending = (ObjectList) CachedFile.DIGEST_CACHE.get(owner.file);
				if (pending == null) {
					// Only the first requester starts the load; later ones just queue on the
					// pending list.
					shouldLoad = true;
					
					// create pending list
					pending = new ObjectList(16);
					CachedFile.DIGEST_CACHE.put(owner.file, pending);
					// Every request adds one to the usage count, whether served from cache,
					// starting a load or joining one.
					CachedFile.PART_CACHE.put(owner.file, 1);

				} else {
					// increase part count as we are loading
					shouldLoad = false;

					// increase the count
					int count = (Integer) CachedFile.PART_CACHE.get(owner.file);
					CachedFile.PART_CACHE.put(owner.file, count + 1);
				}

				// add our callback to receive it
				pending.add(new DigestCallback2(this, response));
			}
		}
		
		// if we have it already
		if (bundle != null) {
			// Delivered outside the lock so callback code cannot block other requests or re-enter
			// under the lock.
			byte[] digest = owner.getDigestBytes(bundle);
			response.onData(digest);
			response.onEnd();
		}
		
		// if we need to start loading it
		if (shouldLoad) {
			owner.loader.loadParts(new DigestCompletion(this), owner.file, true);
		}
	}
	
}
