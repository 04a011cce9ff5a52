/*
 * A scheduled task that saves a byte array to a file handle through Transfer.saveBytes, then
 * reports success, or a LocalizedException failure, to its completion callback.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.app.file.FileHandle;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Helper class to write bytes as task.
 *
 */
final class ByteWriteTask extends ScheduledWork {
	final byte[] data;
	final FileHandle context;
	final Completion callback;

	ByteWriteTask(byte[] data, FileHandle context, Completion callback) {
		this.data = data;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Transfer.saveBytes(data, context);
			// Reached only if the save returned without throwing.
			callback.done();
		}
		catch (LocalizedException e) {
			callback.fail(e);
		}
	}
}
