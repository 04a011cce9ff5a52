/*
 * Reads the whole response as a string and passes it to the callback's succeed method. Any failure
 * is wrapped in an IoException that names the URL and passed to fail.
 */
package com.elvovex.lib.boot.http.client;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.Listener;

class ResponseHandler implements Listener {

	final Callback listener;
	final String url;
	
	ResponseHandler(Callback listener, String url) {
		this.listener = listener;
		this.url = url;
	}
	
	public void onResponse(CharsetReader reader) {
		try {
			// get response text
			String text = reader.readString().toString();

			// inform callback
			listener.succeed(text);

		} catch (Exception e) {
			// return the error via callback
			listener.fail(new IoException(e, "Error connecting to \"" + url + "\"."));
		}		
	}

	@Override
	public void accept(Object arg) {
		// The cast runs before the try block in onResponse, so a non-CharsetReader argument throws
		// here rather than reaching fail.
		onResponse((CharsetReader)arg);
	}
	
}
