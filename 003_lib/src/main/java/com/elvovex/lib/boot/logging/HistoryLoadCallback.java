/*
 * Completes an asynchronous text load of the release history. On success it parses the text into a
 * ReleaseHistory, stores it in the shared result holder and passes it to the wrapped callback. On
 * failure it wraps the error in an IoException that names the file.
 */
package com.elvovex.lib.boot.logging;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;

class HistoryLoadCallback extends Callback {
	
	final ResultHolder releaseHolder;
	final boolean checkOnly;
	final Callback callback;
	final Handle file;
	
	HistoryLoadCallback(ResultHolder releaseHolder, boolean checkOnly, Callback callback, Handle file) {
		super();
		this.releaseHolder = releaseHolder;
		this.checkOnly = checkOnly;
		this.callback = callback;
		this.file = file;
	}

	@Override
	public void succeed(Object cookie) {
		String text = (String)cookie;
		// checkOnly is passed to parse as its mostRecentOnly flag. The holder is filled before the
		// callback runs, so the callback can read it.
		releaseHolder.value = ReleaseHistory.parse(text, checkOnly);
		callback.succeed((ReleaseHistory)releaseHolder.value);
	}
	
	@Override
	public void fail(Exception e) {
		callback.fail(new IoException(e, "Error loading " + file));
	}
}
