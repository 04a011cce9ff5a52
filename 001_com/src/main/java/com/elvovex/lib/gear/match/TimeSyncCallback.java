/*
 * Measures the offset between the server clock and the local clock for a WorldLoader. A start time
 * is recorded before each time request. When the server time arrives, the round trip is checked,
 * the offset and sync time are stored under the loader's offset lock, and the waiting callback
 * continues. Failures are retried up to three times, two seconds apart, through TimeSyncDelay.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.clock.CalendarTime;

// download server time and measure synchronization offset time
class TimeSyncCallback extends Callback {
	final long[] startTime;
	final VoidCallback callback;
	final Object lock;
	final int[] attempts;
	final WorldLoader loader;

	TimeSyncCallback(WorldLoader loader, long[] startTime, VoidCallback callback, Object lock, int[] attempts) {
		this.loader = loader;
		this.startTime = startTime;
		this.callback = callback;
		this.lock = lock;
		this.attempts = attempts;
	}

	public void onSynced(Long serverTime) {
		// round-trip time measured with local times
		long elapsedTime = BootController.systemInfo.getTime() - startTime[0];
		// A round trip over 4200 ms counts as a failure and uses up one retry.
		if (elapsedTime > 4200) {
			fail(new FullException("SyncingErrorTooMuchTimeElapsedXMSETC[i18n]: Syncing Error: too much time has elapsed ({0} milliseconds).", elapsedTime));
		} else {
			// measure sync
			long currentTime = CalendarTime.now();
			// Assumes the server read its clock halfway through the trip. For example, server time
			// 100000, a 400 ms trip and local time 100500 give (100000 + 200) - 100500 = -300.
			synchronized (loader.offsetLock) {
				// only valid for up to 15 minutes or so ...
				loader.timeOffset = (serverTime + elapsedTime/2) - currentTime;
				loader.lastSyncedAt = currentTime;
			}
			Log.debug("Synced to server: " + loader.timeOffset + "ms offset (round-trip: " + elapsedTime + "ms)");

			// ok, we may proceed
			callback.succeed();
		}
	}

	@Override
	public void fail(Exception error) {
		// retry a few times ...
		int retry;
		synchronized (lock) {
			attempts[0] += 1;
			retry = attempts[0];
		}
		if (retry <= 3) {
			Log.info(error, "Error syncing time (we re-try).");
			// we re-try ...
			long retryAfterMillis = 2000;
			BootController.systemInfo.schedule(new TimeSyncDelay(this, retryAfterMillis, this));
		} else {
			// error, we give up ...
			callback.fail(error);
		}
	}

	@Override
	public void succeed(Object result) {
		onSynced((Long) result);
	}
}
