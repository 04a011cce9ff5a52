/*
 * Completion callback for the byte load: onSucceed casts the result to a byte array and passes it
 * with the file to the handler, while onFail passes the exception to onError. Both paths first
 * call refresh on the progress text block.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;

class FileOpenTask extends ThreadSafeCallback {
	
	final TextBlock progress;
	final StoredResource file;
	final FileOpenAdapter outer;

	FileOpenTask(FileOpenAdapter outer, TextBlock progress, StoredResource file) {
		this.outer = outer;
		this.progress = progress;
		this.file = file;
	}

	public void onLoaded(byte[] data) {
		progress.refresh();
		outer.handler.onData(data, file);
	}

	@Override
	public void onFail(Exception e) {
		progress.refresh();
		outer.handler.onError(e);
	}

	@Override
	public void onSucceed(Object result) {
		onLoaded((byte[])result);
	}

}
