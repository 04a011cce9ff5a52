/*
 * Runs after time sync finishes. On success it starts the actual world load, with a fresh attempt
 * counter and lock for its retries. On a sync failure it releases the loader's loading state and
 * queue, then reports the failure to the caller.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;

class WorldLoadStep extends VoidCallback {
	final WorldLoader loader;
	final Callback callback;
	final boolean reload;

	WorldLoadStep(WorldLoader loader, Callback callback, boolean reload) {
		this.loader = loader;
		this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void succeed() {
		final int[] attempts = new int[1];
		final Object lock = new Object();
		loader.getSession().getContext().getWorldService().loadWorld(new LoadRetryCallback(this, lock, attempts), loader.getSession().getProfile().getGame(), loader.getSession().getAccount(), reload);
	}

	@Override
	public void fail(Exception error) {
		synchronized (loader.lock) {
			loader.loading = false;
			loader.listener = null;
			loader.queue.clear();
		}
		callback.fail(error);
	}
}
