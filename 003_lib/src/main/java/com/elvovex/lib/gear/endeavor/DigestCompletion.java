package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Finishes a shared digest load: caches the bundle and notifies every queued request.
 */
class DigestCompletion extends Callback {

	final DigestRequest owner;
	
	DigestCompletion(DigestRequest owner) {
		this.owner = owner;
	}
	
	public void complete(GameBundle result) {
		ObjectList callbacks;
		synchronized (CachedFile.LOCK) {
			// get all callbacks
			callbacks = (ObjectList) CachedFile.DIGEST_CACHE.get(owner.owner.file);
			
			// verify we didn't see some request to stop in the meantime?
			if (CachedFile.PART_CACHE.get(owner.owner.file) != null) {
				// --> still have something we put in the cache

				// cache result
				CachedFile.BUNDLE_CACHE.put(owner.owner.file, result);
			}
			
			// remove from digest cache too
			CachedFile.DIGEST_CACHE.remove(owner.owner.file);
		}
		
		// go through notify callbacks
		for (int i = 0; i < callbacks.size(); i++) {
			Callback callback = (Callback) callbacks.get(i);
			callback.succeed(result);
		}
	}

	@Override
	public void fail(final Exception exception) {
		Log.error(exception, "Error loading digest.");
		
		ObjectList callbacks;
		synchronized (CachedFile.LOCK) {
			callbacks = (ObjectList) CachedFile.DIGEST_CACHE.get(owner.owner.file);
			if (CachedFile.PART_CACHE.get(owner.owner.file) != null) {
				// A null entry is stored, not removed, while the file is still in use.
				CachedFile.BUNDLE_CACHE.put(owner.owner.file, null);
			}
			CachedFile.DIGEST_CACHE.remove(owner.owner.file);
		}
		
		// go through fail callbacks
		for (int i = 0; i < callbacks.size(); i++) {
			Callback callback = (Callback) callbacks.get(i);
			callback.fail(exception);
		}
	}

	@Override
	public void succeed(Object result) {
		complete((GameBundle) result);
	}

}
