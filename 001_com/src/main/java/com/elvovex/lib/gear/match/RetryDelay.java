/*
 * Scheduled work that, after the given delay, repeats the world load through the session's world
 * service. It uses the same game, account and reload flag and reports back to the given callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class RetryDelay extends ScheduledWork {
	final Callback callback;
	final LoadRetryCallback owner;

	RetryDelay(LoadRetryCallback owner, long delay, Callback callback) {
		super(delay);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.parent.loader.getSession().getContext().getWorldService().loadWorld(callback, owner.parent.loader.getSession().getProfile().getGame(), owner.parent.loader.getSession().getAccount(), owner.parent.reload);
	}
}
