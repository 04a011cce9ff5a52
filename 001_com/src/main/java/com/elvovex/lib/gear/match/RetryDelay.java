package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.DelayedAction;

/**
 * Re-issues the load after the delay, passing the same callback so the shared attempt count keeps
 * rising.
 */
class RetryDelay extends DelayedAction {
	final Callback callback;
	final LoadRetryCallback owner;

	RetryDelay(LoadRetryCallback owner, long delay, Callback callback) {
		super(delay);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.parent.loader.getSession().getServer().getWorldService().loadWorld(callback, owner.parent.loader.getSession().getWorldInfo().getSource(), owner.parent.loader.getSession().getPlayer(), owner.parent.reload);
	}
}
