/*
 * Scheduled work that writes one clip to a resource off the caller's thread and reports the
 * outcome to a void callback.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Task writing clip data to a file.
 */
class ToonDataApplyTask extends ScheduledWork {

	final MutableResource context;
	final VoidCallback callback;
	final Clip data;
	
	ToonDataApplyTask(Clip data, MutableResource context, VoidCallback callback) {
		super();
		this.data = data;
		this.context = context;
		this.callback = callback;
	}
		
	/**
	 * Calls succeed only if writeTo returned normally; every exception it throws is passed to
	 * fail.
	 */
	@Override
	public void run() {
		try {
			data.writeTo(context);
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
}
