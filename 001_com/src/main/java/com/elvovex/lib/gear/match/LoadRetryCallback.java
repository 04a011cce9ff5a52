/*
 * Handles the world-load step of a WorldLoader. On success it ends loading, records the binding's
 * data as the loader's listener and empties the queue under the loader lock, then passes the
 * binding's value on. Failures are retried after a delay. Once retries run out, the loader's sync
 * time and loading state are reset and the failure reaches the step's callback.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.PlayBinding;

class LoadRetryCallback extends Callback {
	final Object lock;
	final int[] attempts;
	final WorldLoadStep parent;

	LoadRetryCallback(WorldLoadStep parent, Object lock, int[] attempts) {
		this.parent = parent;
		this.lock = lock;
		this.attempts = attempts;
	}

	public void onLoadSuccess(PlayBinding data) {
		synchronized (parent.loader.lock) {
			parent.loader.loading = false;
			parent.loader.listener = data.getData();
			parent.loader.queue.clear();
		}
		parent.callback.succeed(data.getValue());
	}

	@Override
	public void fail(Exception error) {
		// count the attempt
		int retry;
		synchronized (lock) {
			attempts[0] += 1;
			retry = attempts[0];
		}

		// Attempt 1 retries after 5000 ms and attempt 2 after 10000 ms; the third failure gives
		// up.
		if (retry <= 2) {
			Log.info(error, "Error loading the game world (we re-try).");
			long retryAfterMillis = 5000;
			retryAfterMillis = (retry > 1) ? 10000 : retryAfterMillis;
			BootController.systemInfo.schedule(new RetryDelay(this, retryAfterMillis, this));
		} else {
			// error -> reset
			synchronized (parent.loader.offsetLock) {
				// Long.MIN_VALUE forces a fresh time sync on the next load.
				parent.loader.lastSyncedAt = Long.MIN_VALUE;
			}
			synchronized (parent.loader.lock) {
				parent.loader.loading = false;
				parent.loader.listener = null;
				parent.loader.queue.clear();
			}
			parent.callback.fail(error);
		}
	}

	@Override
	public void succeed(Object result) {
		onLoadSuccess((PlayBinding) result);
	}
}
