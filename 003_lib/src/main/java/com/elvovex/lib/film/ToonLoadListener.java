/*
 * Turns a finished read into a clip, places it in a shared holder and passes it to the callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.Listener;

class ToonLoadListener implements Listener {

	final ResultHolder holder;
	final Callback callback;
	final Handle source;
	
	ToonLoadListener(ResultHolder holder, Callback callback, Handle source) {
		this.holder = holder;
		this.callback = callback;
		this.source = source;
	}

	/**
	 * Reads the whole remaining length in one call. The holder is set before succeed, so a
	 * callback may read it, and any failure is reported with the source in its message.
	 */
	public void onResult(FilteredReader result) {
		try {
			holder.value = Clip.fromBytes(result.readBytes(result.length()));
			callback.succeed(holder.value);
		} catch (Exception e) {
			callback.fail(new IoException(e, "Error loading " + source));
		}
	}

	@Override
	public void accept(Object result) {
		onResult((FilteredReader) result);
	}
	
}
