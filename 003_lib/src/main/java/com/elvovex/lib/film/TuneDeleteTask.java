/*
 * Scheduled work that deletes a tune's temporary file once the tune is fully released.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * Task deleting a temporary tune file.
 */
class TuneDeleteTask extends ScheduledWork {

	final StoredResource file;
	final ByteTune tune;
	
	TuneDeleteTask(ByteTune tune, StoredResource file) {
		super();
		this.tune = tune;
		this.file = file;
	}
		
	/**
	 * A failed delete is logged and not rethrown, so the scheduler never sees it.
	 */
	@Override
	public void run() {
		try {
			file.delete();
		} catch (Exception e) {
			Log.error(e, "Error deleting file \"" + file + "\".");
		}
	}
	
}
