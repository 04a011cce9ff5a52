/*
 * Completes the asynchronous load of the endeavor stats file started in EndeavorStats.loadFrom: it
 * builds EndeavorStats from the loaded properties, stores them in the result holder and reports
 * success to the caller.
 */
package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.StoredResource;

class StatsLoadCallback extends VoidCallback {
	
	final ResultHolder holder;
	final ResultHolder cached;
	final StoredResource file;
	final Callback callback;
	
	StatsLoadCallback(final ResultHolder holder, final ResultHolder cached, final StoredResource file, final Callback callback) {
		this.holder = holder;
		this.cached = cached;
		this.file = file;
		this.callback = callback;
	}
	
	@Override
	public void succeed() {
		// A null cached.value makes EndeavorStats start from empty properties and skip the lock
		// check.
		holder.value = new EndeavorStats((TypedProperties) cached.value, file);
		callback.succeed((EndeavorStats) holder.value);

	}
	
	@Override
	public void fail(Exception exception) {
		// we just ignore the failed load, maybe the file is corrupted --> continue with an "empty cache" as if nothing happened
		Log.error(exception, "Error loading endeavor stats (we continue nevertheless).");
		
		// A failed load still reports success, with no missions done.
		holder.value = new EndeavorStats(null, file);
		callback.succeed((EndeavorStats) holder.value);
	}

}
