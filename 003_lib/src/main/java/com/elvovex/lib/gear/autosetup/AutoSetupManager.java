/*
 * Keeps a merged, cached view of rooms, room statuses and statuses for the logged-in user, and
 * refreshes it in batches. Render-thread callers queue VoidCallbacks through refreshIfStale or
 * addCallback. The first callback of a batch starts a change check through ChangeCallback when all
 * three sync keys are known, or a full load through DataLoadCallback when they are not; later
 * callbacks just join the pending list. The callback classes write the maps, keys and timing
 * fields back into this object and complete the whole list under the shared lock.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.plan.PlanRef;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.gear.file.browse.RoomGames;

/**
 * Keeps the rooms, room statuses and statuses up to date.
 */
public class AutoSetupManager extends DelegatingNetwork {

    /**
     * Used by DataLoadCallback to request room lists for room spaces that need refreshing.
     */
    RoomGames roomSource;
    private UserId user;
    /**
     * Keyed by plan id. Existing handles are updated in place on each load, so callers keep the
     * same objects.
     */
    final OrderedMap rooms = new OrderedMap(64);
    /**
     * Keyed by space id. Entries whose end limit has passed are removed after each full load.
     */
    final OrderedMap roomStatuses = new OrderedMap(256);
    /**
     * Keyed by each status's ref and looked up by a plan's ware to set that room's target.
     */
    final OrderedMap statuses = new OrderedMap(64);

    /**
     * These are the highest keys seen for each data set, and they stay null until a load returns
     * entries. While any of them is null, addCallback does a full load instead of a change check.
     */
    Key2 roomKey = null;
    Key2 ratingKey = null;
    Key2 statusKey = null;

    /**
     * This is the time of the last finished attempt. Long.MIN_VALUE makes the next refreshIfStale
     * treat the data as stale.
     */
    long lastRefresh;
    /**
     * True when the last attempt failed, which adds one minute to the stale window in
     * refreshIfStale.
     */
    boolean failed;
    /**
     * While set, the room of every room space is re-requested after a load, and settings are
     * reloaded for each of them.
     */
    boolean forceUpdate;

    /**
     * Guards pendingCallbacks and the timing fields, which both the render thread and the loader
     * callbacks write.
     */
    final Object lock = new Object();
    /**
     * Holds the callbacks waiting for the current batch. Null means no batch is running.
     */
    ObjectList pendingCallbacks;

    AutoSetupManager(AutoSetupNetwork context) {
        super(context);

        user = null;

        roomKey = null;
        ratingKey = null;
        statusKey = null;
        rooms.clear();
        roomStatuses.clear();
        statuses.clear();

        // Long.MIN_VALUE is older than any threshold, so the first refreshIfStale call starts a
        // load once a user is known.
        lastRefresh = Long.MIN_VALUE;
        failed = false;
        forceUpdate = true;
    }

    public AutoSetupNetwork getContext() {
        return (AutoSetupNetwork) super.getNetwork();
    }

    AutoSetupManager setDataSource(RoomGames source) {
        this.roomSource = source;
        return this;
    }

    /**
     * Marks the data as stale and forces a full room refresh on the next load, but keeps the
     * cached maps.
     */
    public void reset() {
        RenderThreadCheck.check();
        lastRefresh = Long.MIN_VALUE;
        failed = false;
        forceUpdate = true;
    }

    /**
     * Starts a batch with an empty callback when the data is older than the window. Without force
     * the window is 25 s, and with force it is 10 min; a failed last attempt adds 60 s. For
     * example, with force false after a failure, a refresh starts once lastRefresh is more than 85
     * s old.
     */
    public void refreshIfStale(boolean force) {
        RenderThreadCheck.check();

        boolean refresh;
        synchronized (lock) {
            // A user switch is checked only when no batch is pending, so the maps are never
            // cleared while a load is writing them.
            if (pendingCallbacks == null) {
                UserId newUser = getContext().getUserId();
                if (newUser != null && !newUser.equals(user)) {
                    user = newUser;
                    roomKey = null;
                    ratingKey = null;
                    statusKey = null;
                    rooms.clear();
                    roomStatuses.clear();
                    statuses.clear();

                    lastRefresh = Long.MIN_VALUE;
                    failed = false;
                    forceUpdate = true;
                }

                if (lastRefresh < CalendarTime.now() - (force ? 1000 * 10 * 60 : 1000 * 25) - (failed? 1000 * 60 : 0)) {
                    // With no user the data stays stale, and no work is started.
                    refresh = (newUser != null); // must be logged in
                } else {
                    // not stale yet
                    refresh = false;
                }
            } else {
                // already waiting to load
                refresh = false;
            }
        }

        if (refresh) {
            // Called outside the lock. addCallback re-checks pendingCallbacks, so if a batch
            // started in between, this callback only joins it.
            addCallback(VoidCallback.EMPTY);
        }
    }

    /**
     * Queues the callback. Only the caller that creates the list starts the work, so concurrent
     * requests share one load.
     */
    public void addCallback(VoidCallback callback) {
        RenderThreadCheck.check();

        boolean doIt;
        synchronized (lock) {
            if (pendingCallbacks == null) {
                pendingCallbacks = new ObjectList(2);
                doIt = true;
            } else {
                doIt = false;
            }
            pendingCallbacks.add(callback);
        }

        if (doIt) {
            // With all three keys known, only a change check is requested; ChangeCallback falls
            // back to load if any key has moved on.
            if (roomKey != null && ratingKey != null && statusKey != null) {
                getContext().requestChanges(new ChangeCallback(this));
            } else {
                load();
            }
        }
    }

    /**
     * Issues the three loads at once, each over the range 0 to Long.MAX_VALUE with the current
     * key. DataLoadCallback merges the results once the root loader is done. pendingCallbacks
     * stays set, so the batch is completed by the callback chain.
     */
    final void load() {
        // note: we can issue all three calls at once
        SettableHolder roomsLoader = new SettableHolder();
        SettableHolder ratingsLoader = new SettableHolder();
        SettableHolder statusLoader = new SettableHolder();

        // issue call with a root loader
        RootLoader rootLoader = RootLoader.create();
        getContext().loadPlans(rootLoader.createTracker(roomsLoader), 0, Long.MAX_VALUE, roomKey);
        getContext().loadPlanSpaces(rootLoader.createTracker(ratingsLoader), 0, Long.MAX_VALUE, ratingKey);
        getContext().loadRecords(rootLoader.createTracker(statusLoader), 0, Long.MAX_VALUE, statusKey);

        rootLoader.attachDoneCallback(new DataLoadCallback(this, roomsLoader, ratingsLoader, statusLoader));
    }

    public PlanHandle getRoom(long index) {
        RenderThreadCheck.check();
        // The index follows the map's order and is valid from 0 to getRoomCount() minus one.
        return (PlanHandle)rooms.valueAt( (int) index );
    }

    public long getRoomCount() {
        RenderThreadCheck.check();
        return rooms.size();
    }

    /**
     * Linear scan that returns the first room status whose space belongs to the given plan, or
     * null.
     */
    public PlanSpaceHandle findRoom(PlanRef ref) {
        RenderThreadCheck.check();
        int size = roomStatuses.size();
        for (int i = 0; i < size; i++) {
            PlanSpaceHandle match = (PlanSpaceHandle)roomStatuses.valueAt(i);
            if (match.getSpaceId().getPlanId().equals(ref)) {
                return match;
            }
        }
        return null;
    }

    public PlanSpaceHandle getRoomStatus(long index) {
        RenderThreadCheck.check();
        return (PlanSpaceHandle)roomStatuses.valueAt( (int) index );
    }

    public long getRoomStatusCount() {
        RenderThreadCheck.check();
        return roomStatuses.size();
    }

    /**
     * Picks the room status whose end time is the earliest one still after now, skipping entries
     * without a space or end time. For example, with now 1000 and end times 900, 1500 and 1200,
     * the entry at 1200 is returned. If no end time is in the future, the result is null.
     */
    public PlanSpaceHandle findNextStatus() {
        RenderThreadCheck.check();

        long now = CalendarTime.now();
        PlanSpaceHandle next = null;
        for (int i = 0; i < roomStatuses.size(); i++) {
            PlanSpaceHandle candidate = (PlanSpaceHandle)roomStatuses.valueAt(i);
            if (candidate != null && candidate.getSpace() != null && candidate.getSpace().getEndTime() != null) {
                long time = candidate.getSpace().getEndTime().getMillis();
                if (time > now) {
                    if (next == null || time < next.getSpace().getEndTime().getMillis()) {
                        next = candidate;
                    }
                }
            }
        }
        return next;
    }

    /**
     * Returns the same object as getContext, typed as CachedNetwork.
     */
    @Override
    public CachedNetwork getNetwork() {
        return getContext();
    }
}
