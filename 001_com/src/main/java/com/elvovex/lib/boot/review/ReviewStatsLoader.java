/*
 * Connects the attribute load to ReviewStats. Success and failure both build a ReviewStats, store
 * it in the shared holder and pass it to the caller's callback.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.boot.main.file.StorageFile;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;

final class ReviewStatsLoader extends Callback {

	final Bitmap statsHolder;
	final StorageFile file;
	final Callback callback;
	
	ReviewStatsLoader(Bitmap statsHolder, StorageFile file, Callback callback) {
		this.statsHolder = statsHolder;
		this.file = file;
		this.callback = callback;
	}
	
	public void load(Attributes2 attributes) {
		statsHolder.value = new ReviewStats(attributes, file);
		callback.onResult(statsHolder.value);
	}

	@Override
	public void onError(Exception e) {
		Log.warn("Error loading preferences for reviews.", e);
		// A failed read falls back to default values, so the caller's callback is still called
		// once.
		load((Attributes2)null);
	}

	@Override
	public void onResult(Object result) {
		load((Attributes2)result);
	}

}
