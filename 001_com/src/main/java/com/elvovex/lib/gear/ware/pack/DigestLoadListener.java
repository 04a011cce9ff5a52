/*
 * Receives the result of a shared pack load that DigestStream started and passes it to every
 * DigestReceiver queued for that file. While holding DigestSource.LOCK it takes the waiting list,
 * caches the result only if some reader still holds a count, and clears the pending entry. It
 * notifies the waiters after the lock is released.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.packinfo.Pack;

class DigestLoadListener extends Callback {
    final DigestStream stream;
    DigestLoadListener(DigestStream stream) {
        super();
        this.stream = stream;
    }
	public void onResult(Pack bundle) {
		ObjectList pendingDigests;
		synchronized (DigestSource.LOCK) {
			pendingDigests = (ObjectList)DigestSource.pendingLoads.get(stream.source.file);
			// A null count means every reader has already stopped, so the pack is not kept.
			if (DigestSource.digestCounts.get(stream.source.file) != null) {
				DigestSource.digestResults.put(stream.source.file, bundle);
			}
			DigestSource.pendingLoads.remove(stream.source.file);
		}
		// The waiters run outside the synchronized block, so the lock is not held during their
		// callbacks.
		for (int j = 0; j < pendingDigests.size(); j++) {
			((Callback)pendingDigests.get(j)).succeed(bundle);
		}
	}
	@Override public void fail(Exception e) {
		Log.debug(e, "Error loading digest.");

		ObjectList pendingDigests;
		synchronized (DigestSource.LOCK) {
			pendingDigests = (ObjectList)DigestSource.pendingLoads.get(stream.source.file);
			if (DigestSource.digestCounts.get(stream.source.file) != null) {
				// Caching null counts as not loaded in DigestStream, so the next read starts a new
				// load.
				DigestSource.digestResults.put(stream.source.file, null);
			}
			DigestSource.pendingLoads.remove(stream.source.file);
		}
		for (int j = 0; j < pendingDigests.size(); j++) {
			((Callback)pendingDigests.get(j)).fail(e);
		}
	}
	@Override public void succeed(Object result) {
		onResult((Pack)result);
	}
}
