/*
 * Completes a stats load when there is no stats file. It builds an EndeavorStats from null
 * attributes, which means an empty mission set, stores it in the shared result and hands it to
 * next.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.platform.file.FileRef;
import com.elvovex.lib.core.data.Bitmap;

final class EmptyEndeavorStatsCallback extends VoidCallback {

	final Bitmap result;
	final FileRef file;
	final Callback next;
	
	EmptyEndeavorStatsCallback(Bitmap result, FileRef file, Callback next) {
		this.result = result;
		this.file = file;
		this.next = next;
	}

	@Override
	public void onDone() {
		// all ok
		result.value = new EndeavorStats(null, file);
		next.onResult(result.value);
	}
	
	@Override
	public void onError(Exception e) {
		// The error is only logged; onDone then still delivers empty stats, so next gets a result
		// either way.
		Log.warn("Error loading 'empty' endeavor stats (we continue nevertheless).", e);
		onDone();
	}

}
