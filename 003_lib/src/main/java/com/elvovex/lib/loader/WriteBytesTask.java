/*
 * Background work that writes the byte array to the resource via Storage.writeBytes and then
 * reports success; any exception thrown there goes to the callback's fail instead.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class WriteBytesTask extends ScheduledWork {

	final byte[] bytes;
	final MutableResource stream;
	final VoidCallback callback;

	WriteBytesTask(byte[] bytes, MutableResource stream, VoidCallback callback) {
		this.bytes = bytes;
		this.stream = stream;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Storage.writeBytes(bytes, stream);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}

}
