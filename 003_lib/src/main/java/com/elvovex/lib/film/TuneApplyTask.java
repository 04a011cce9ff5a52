/*
 * Scheduled work that saves a tune through its blocking writeTo and reports the outcome to a void
 * callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Task writing a tune to a file.
 */
class TuneApplyTask extends ScheduledWork {

	final MutableResource file;
	final VoidCallback callback;
	final Tune tune;
	
	TuneApplyTask(Tune tune, MutableResource file, VoidCallback callback) {
		super();
		this.tune = tune;
		this.file = file;
		this.callback = callback;
	}
		
	/**
	 * Calls succeed only after the write returns; any exception goes to fail.
	 */
	@Override
	public void run() {
		try {
			tune.writeTo(file);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
