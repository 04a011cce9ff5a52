/*
 * Scheduled work that fails the given VoidCallback when run, using an IoException built from the
 * message fixed at construction.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class ErrorTask extends ScheduledWork {

	final VoidCallback callback;
	final String message;
	final SteamPlatform owner;

	ErrorTask(SteamPlatform owner, VoidCallback callback, String message) {
		this.owner = owner;
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run() {
		callback.fail(new IoException(message));
	}

}
