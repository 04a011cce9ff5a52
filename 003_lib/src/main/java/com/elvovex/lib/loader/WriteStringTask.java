/*
 * Background work that writes the text to the resource through Storage.writeStringWith with the
 * given encoder, which is null when the caller supplied none, then reports success; any exception
 * thrown there goes to the callback's fail instead.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.text.charset.Charset;

class WriteStringTask extends ScheduledWork {

	final String text;
	final MutableResource stream;
	final Charset encoder;
	final VoidCallback callback;

	WriteStringTask(String text, MutableResource stream, Charset encoder, VoidCallback callback) {
		this.text = text;
		this.stream = stream;
		this.encoder = encoder;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Storage.writeStringWith(text, stream, encoder);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
