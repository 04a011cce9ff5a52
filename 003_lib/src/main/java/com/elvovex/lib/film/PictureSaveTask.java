/*
 * Writes a picture to a mutable resource as scheduled work and reports the outcome to a completion
 * callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.handle.MutableResource;

class PictureSaveTask extends ScheduledWork {
	
	final Picture2 picture;

	final MutableResource source;

	final VoidCallback completion;

	PictureSaveTask(Picture2 picture, MutableResource source, VoidCallback completion) {
		this.picture = picture;
		this.source = source;
		this.completion = completion;
	}

	@Override
	public void run() {
		try {
			picture.saveTo(source);
			// Runs only if saveTo returned; an exception from saveTo or from succeed itself goes
			// to fail.
			completion.succeed();
		} catch (Exception cause) {
			completion.fail(cause);
		}
	}
	
}
