/*
 * Runs one step of an asynchronous BufferedInput read per execute call: the first call opens the
 * owner's stream, and each call passes one chunk through readChunk, returning 0 to continue or -1
 * once input ended or failed.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.handle.ByteInputCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.Worker;

class ReadTask implements Worker {
	final BufferedInput owner;
	final ByteInputCallback callback;
	private boolean started;

	ReadTask(BufferedInput owner, ByteInputCallback callback) {
		this.owner = owner;
		this.callback = callback;
		this.started = false;
	}

	@Override
	public long execute(long millis) {
		try {
			if (!this.started) {
				// open stream
				this.started = true;
				this.owner.stream = owner.openStream();
			}

			// read a chunk
			return owner.readChunk(callback);
		}
		catch (Exception e) {
			// report ...
			callback.onError(IoException.wrap(e));

			// stop reading
			return -1;
		}
	}

}
