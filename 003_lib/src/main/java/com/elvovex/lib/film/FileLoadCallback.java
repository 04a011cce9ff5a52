package com.elvovex.lib.film;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.loader.ResultHolder;

class FileLoadCallback extends Callback {

	final ResultHolder result;
	
	final Callback loader;
	
	final Handle source;

	FileLoadCallback(ResultHolder result, Callback loader, Handle source) {
		this.result = result;
		this.loader = loader;
		this.source = source;
	}
	
	public void onLoaded(Bitmap image) {
		// convert bitmap into our own picture wrapper
		result.value = Picture2.fromImage(image);
		// notify
		loader.succeed((Picture2)result.value);
	}

	/**
	 * Any failure of the platform decoder is retried by buffering the bytes; the original error is
	 * discarded.
	 */
	@Override
	public void fail(Exception reason) {
		// as a fallback, we load into memory and try to render that way
		Picture2.loadInto(loader, source, result);
	}

	@Override
	public void succeed(Object resource) {
		onLoaded((Bitmap)resource);
	}
	
}
