/*
 * A scheduled task that encodes and saves a bitmap through Transfer.saveObject, then calls done on
 * its completion callback.
 */
package com.elvovex.lib.codec;

import com.elvovex.lib.boot.draw.Bitmap;
import com.elvovex.lib.boot.app.file.FileHandle;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Helper class to write an object as task.
 *
 */
final class ObjectWriteTask extends ScheduledWork {
	final Bitmap value;
	final FileHandle context;
	final Completion callback;

	ObjectWriteTask(Bitmap value, FileHandle context, Completion callback) {
		this.value = value;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			Transfer.saveObject(value, context);
			callback.done();
		}
		catch (Exception e) {
			// Catches every Exception, not only LocalizedException, and wraps it, so any exception
			// from the save reaches the callback as a failure.
			callback.fail(LocalizedException.wrap(e));
		}
	}
}
