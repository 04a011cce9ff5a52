/*
 * Loads a game world and serves polling for it. loadWorld marks the loader busy and makes sure the
 * clock offset is at most 15 minutes old. It then loads the world through WorldLoadStep and
 * LoadRetryCallback, which set the listener and clear the busy flag. takeQueued returns the next
 * queued entry and starts a poll when none is in flight, no load is running and the interval has
 * passed; sendQueued saves a change directly. The loading, listener, queue and request fields are
 * guarded by lock, and the time offset fields by offsetLock.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.RingBuffer;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.locale.clock.CalendarTime;

@Deprecated
public final class WorldLoader extends WorldComponent {
	private final AbstractSerializer start;
	final AbstractSerializer end;

	final Object lock = new Object();

	boolean loading = false;
	Suid listener = null;

	/**
	 * Created with size 64, and cleared whenever a load starts or ends.
	 */
	RingBuffer queue = new RingBuffer(64);
	private long lastRequest = Long.MIN_VALUE;
	boolean requesting = false;
	boolean throttled = false;

    long timeOffset;
    /**
     * Long.MIN_VALUE means never synced, so the first ensureSynced call always syncs.
     */
    long lastSyncedAt = Long.MIN_VALUE;
    final Object offsetLock = new Object();

	public WorldLoader(GameSessionHandle session, AbstractSerializer start, AbstractSerializer end) {
		super(session);
		this.start = start;
		this.end = end;
    }

    /**
     * Local time plus the last measured offset. Before any sync the offset is 0, so this returns
     * plain local time.
     */
    public long getServerTime() {
        long currentTime = CalendarTime.now();
        synchronized (offsetLock) {
            return currentTime + timeOffset;
        }
    }

	public void loadWorld(Callback callback, boolean reload) {
		synchronized (lock) {
			// Only one load may run at a time; a second call before the first ends throws instead
			// of waiting.
			if (loading) {
				throw new RuntimeBootException("Already loading the world.");
			} else {
				loading = true;
				listener = null;
				queue.clear();
			}
		}

        // synchronize time
        ensureSynced(new WorldLoadStep(this, callback, reload));
	}

	private void ensureSynced(VoidCallback callback) {
        // 15 minutes is 900000 ms, so a sync taken at local time T is reused until T + 900000.
        long maxTimeSinceSync = 15*60*1000;
        long timeLimit = CalendarTime.now() - maxTimeSinceSync;
        boolean sync;
        synchronized (offsetLock) {
            sync = lastSyncedAt < timeLimit;
        }
        if (!sync) {
            // already synced recently, next step
            callback.succeed();
        } else {
            // download server time and measure synchronization offset time
            final long[] startTime = new long[1];
            startTime[0] = BootController.systemInfo.getTime();

            // run time-sync
			final int[] attempts = new int[1];
			final Object lock = new Object();

			getSession().getContext().requestTime(new TimeSyncCallback(this, startTime, callback, lock, attempts));
        }
    }

	public Object takeQueued(long interval, boolean forceUpdate) {
		// timestamp now
		long now = BootController.systemInfo.getTime();

		// we first always check the queue
		Object pending;
		boolean request = false;
		Suid current = null;
		synchronized (lock) {
			if (queue.size() > 0) {
				pending = queue.take();
			} else {
				pending = null;
			}
			// Polls only when no poll or load is running, a listener is set and the interval has
			// passed. Throttling triples the interval: for example, an interval of 5000 waits
			// 15000 ms.
			if (!requesting && !loading && (listener != null) && (lastRequest + interval*(throttled ? 3 : 1) < now)) {
				requesting = true;
				throttled = false;
				lastRequest = now;
				request = true;
				current = listener;
			}
		}

		if (request) {
			// issue a request
			getSession().getContext().getWorldService().loadWorldData(new PollLatestCallback(this, current), this.start, getSession().getProfile().getGame(), getSession().getAccount(), current, forceUpdate);
		}

		// return the first entry
		return pending;
	}

	public void sendQueued(VoidCallback callback, Object change, boolean undoable) {
		// issue the save request immediately
		final int[] attempts = new int[1];
		final Object lock = new Object();
		getSession().getContext().getWorldService().saveWorldData(new OrderSendCallback(this, callback, lock, attempts, change, undoable), this.end, getSession().getProfile().getGame(), getSession().getAccount(), change, undoable);
	}

}
