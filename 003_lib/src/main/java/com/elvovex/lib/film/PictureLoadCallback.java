/*
 * Receives a fully buffered source stream, wraps its bytes in a Pict, stores it in the shared
 * ResultHolder and reports it to the waiting callback, turning any read error into a failure that
 * names the source.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.Listener;

class PictureLoadCallback implements Listener {
	
	final ResultHolder result;
	
	final Callback loader;
	
	final Handle source;

	PictureLoadCallback(ResultHolder result, Callback loader, Handle source) {
		this.result = result;
		this.loader = loader;
		this.source = source;
	}
	
	public void onLoaded(FilteredReader reader) {
		try {
			// An empty stream yields a null picture but is still reported as success.
			if (reader.length() == 0) {
				result.value = null;
			} else {
				// contains image data
				byte[] data = reader.readBytes(reader.length());

				result.value = new Pict(data);
			}
			
			// notify
			loader.succeed((Picture2)result.value);
		} catch (Exception e) {
			loader.fail(new IoException(e, "Error loading "+ source));
		}
	}

	@Override
	public void accept(Object buffer) {
		onLoaded((FilteredReader)buffer);
	}
	
}
