/*
 * Scheduled work that saves a toon to a resource through its blocking writeTo and then reports to
 * a void callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Task writing a toon to a file.
 */
class ToonApplyTask extends ScheduledWork {

	final MutableResource file;
	final VoidCallback callback;
	final Toon toon;
	
	ToonApplyTask(Toon toon, MutableResource file, VoidCallback callback) {
		super();
		this.toon = toon;
		this.file = file;
		this.callback = callback;
	}
		
	/**
	 * Success is reported only after writeTo returns, and any exception goes to fail instead of
	 * the scheduler.
	 */
	@Override
	public void run() {
		try {
			toon.writeTo(file);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
