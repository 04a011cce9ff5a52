/*
 * Scheduled work that, when run, hands the stored exception to the loader listener's onError.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ErrorTask extends ScheduledWork {
	final Exception error;
	final LoadCallback loader;

  ErrorTask(LoadCallback loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}
	
	@Override
	public void run() {
		loader.listener.onError(error);
	}
}
