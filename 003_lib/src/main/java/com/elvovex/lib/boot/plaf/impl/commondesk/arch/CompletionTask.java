/*
 * Scheduled work that reports plain success to the given VoidCallback when run. It carries no
 * result value.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

class CompletionTask extends ScheduledWork {

	final VoidCallback callback;
	final SteamPlatform owner;

	CompletionTask(SteamPlatform owner, VoidCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.succeed();
	}

}
