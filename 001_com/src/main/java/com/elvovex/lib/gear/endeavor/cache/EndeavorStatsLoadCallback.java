/*
 * Completes a stats load from an existing file. On done it builds EndeavorStats from the
 * attributes the parser left in parserResult, stores them in result and passes them to next. On
 * error it logs and delivers stats built from null attributes, so next always receives an object.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.platform.file.FileRef;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.util.Attributes2;

final class EndeavorStatsLoadCallback extends VoidCallback {

	final Bitmap result;
	final Bitmap parserResult;
	final FileRef file;
	final Callback next;
	
	EndeavorStatsLoadCallback(Bitmap result, Bitmap parserResult, FileRef file, Callback next) {
		this.result = result;
		this.parserResult = parserResult;
		this.file = file;
		this.next = next;
	}
	
	@Override
	public void onDone() {
		// parserResult.value must hold an Attributes2. A null value yields empty stats without the
		// lock check.
		result.value = new EndeavorStats((Attributes2)parserResult.value, file);
		next.onResult(result.value);
	}
	
	@Override
	public void onError(Exception e) {
		Log.warn("Error loading endeavor stats (we continue nevertheless).", e);
		result.value = new EndeavorStats(null, file);
		next.onResult(result.value);
	}

}
