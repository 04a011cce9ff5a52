package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

/**
 * Reports empty stats when there is no stats file; failure leads to the same result.
 */
class EmptyStatsCallback extends VoidCallback {

	final ResultHolder holder;
	final StoredResource file;
	final Callback callback;
	
	EmptyStatsCallback(final ResultHolder holder, final StoredResource file, final Callback callback) {
		this.holder = holder;
		this.file = file;
		this.callback = callback;
	}
	
	@Override
	public void succeed() {
		// if it doesn't exists, continue with "empty cache" as if nothing happened
		holder.value = new EndeavorStats(null, file);
		callback.succeed((EndeavorStats) holder.value);
	}

	@Override
	public void fail(Exception exception) {
		// we just ignore the failure --> continue with an "empty cache" as if nothing happened
		Log.error(exception, "Error loading 'empty' endeavor stats (we continue nevertheless).");
		
		// Reuses succeed, so callers always receive a stats object.
		succeed();
	}

}
