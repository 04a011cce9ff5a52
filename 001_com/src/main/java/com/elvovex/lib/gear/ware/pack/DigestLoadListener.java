package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.util.List2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;

class DigestLoadListener extends Callback {
    final DigestStream stream;
    DigestLoadListener(DigestStream stream) {
        super();
        this.stream = stream;
    }
	/**
	 * The result is cached only while a reader still holds a count, so a release before the load
	 * finished leaves nothing cached.
	 */
	public void onResult(Pack bundle) {
		List2 pendingDigests;
		synchronized (DigestSource.LOCK) {
			pendingDigests = (List2)DigestSource.pendingLoads.get(stream.source.file);
			if (DigestSource.digestCounts.get(stream.source.file) != null) {
				DigestSource.digestResults.put(stream.source.file, bundle);
			}
			// The pending list is removed under the lock, and receivers are called outside it to
			// avoid holding the lock during writes.
			DigestSource.pendingLoads.remove(stream.source.file);
		}
		for (int j = 0; j < pendingDigests.size(); j++) {
			((Callback)pendingDigests.get(j)).onResult(bundle);
		}
	}
	@Override public void onError(Exception e) {
		Log.debug("Error loading digest.", e);

		List2 pendingDigests;
		synchronized (DigestSource.LOCK) {
			pendingDigests = (List2)DigestSource.pendingLoads.get(stream.source.file);
			if (DigestSource.digestCounts.get(stream.source.file) != null) {
				// A failure caches null, so later readers start a new load.
				DigestSource.digestResults.put(stream.source.file, null);
			}
			DigestSource.pendingLoads.remove(stream.source.file);
		}
		for (int j = 0; j < pendingDigests.size(); j++) {
			((Callback)pendingDigests.get(j)).onError(e);
		}
	}
	@Override public void onResult(Object result) {
		onResult((Pack)result);
	}
}
