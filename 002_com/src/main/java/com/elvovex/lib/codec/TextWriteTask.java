package com.elvovex.lib.codec;

import com.elvovex.lib.boot.app.file.FileHandle;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.core.text.write.WriteListener;

/**
 * Helper class to write text as task.
 *
 */
final class TextWriteTask extends ScheduledWork {
	final String text;
	final FileHandle context;
	final WriteListener listener;
	final Completion callback;

	TextWriteTask(String text, FileHandle context, WriteListener listener, Completion callback) {
		this.text = text;
		this.context = context;
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// The listener, possibly null, is handed on to saveText unchanged.
			Transfer.saveText(text, context, listener);
			callback.done();
		}
		catch (LocalizedException e) {
			// Only LocalizedException reaches the callback; other exceptions escape run
			// without calling it.
			callback.fail(e);
		}
	}
}
