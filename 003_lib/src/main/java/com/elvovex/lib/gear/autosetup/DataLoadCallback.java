/*
 * Merges the three result lists from AutoSetupManager.load into the manager's maps, drops expired
 * room statuses and raises each sync key to the highest key returned. If any room space lacks an
 * entry, or forceUpdate is set, it then requests those rooms through the room source and hands the
 * holders to RoomLoadCallback, leaving the batch open. Otherwise it completes the batch here. A
 * failure completes every pending callback with the error.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.plan.PlanSpace;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomKey;

class DataLoadCallback extends ThreadSafeVoidCallback {

    /**
     * Holders filled by the root loader; each value is read as a KeyedList.
     */
    final SettableHolder roomsResult;
    final SettableHolder ratingsResult;
    final SettableHolder statusResult;

    final AutoSetupManager manager;

    DataLoadCallback(AutoSetupManager manager, SettableHolder roomsLoader, SettableHolder ratingsLoader, SettableHolder statusLoader) {
        super();
        this.manager = manager;
        this.roomsResult = roomsLoader;
        this.ratingsResult = ratingsLoader;
        this.statusResult = statusLoader;
    }

    @Override
    public void onSucceed() {
        // merge in new rooms with old rooms:
        for (int i = 0; i < ((KeyedList)roomsResult.value).size(); i++) {
            Plan entry = (Plan)((KeyedList)roomsResult.value).get(i);
            // An existing handle is updated in place, so references held elsewhere see the new
            // plan.
            PlanHandle handle = (PlanHandle)manager.rooms.get( entry.getPlanRef() );
            if (handle == null) {
                handle = PlanHandle.of( entry.getPlanRef() );
                manager.rooms.put(handle.getPlanId(), handle);
            }
            handle.setPlan(entry);
            // The target is the status already stored for the plan's ware, or null when that
            // status has not been loaded.
            handle.setTarget((Record)manager.statuses.get(entry.getWare()));
        }

        // merge in new ratings with old statuses
        for (int i = 0; i < ((KeyedList) ratingsResult.value).size(); i++) {
            PlanSpace rating = (PlanSpace)((KeyedList)ratingsResult.value).get(i);
            PlanSpaceHandle handle = (PlanSpaceHandle)manager.roomStatuses.get(rating.getSpaceId());
            if (handle == null) {
                handle = PlanSpaceHandle.of(rating.getSpaceId());
                manager.roomStatuses.put(handle.getSpaceId(), handle);
            }
            handle.setSpace(rating);

        }

        // merge in new status with old statuses
        for (int i = 0; i < ((KeyedList)statusResult.value).size(); i++) {
            Record status = (Record)((KeyedList)statusResult.value).get(i);
            // register new target
            manager.statuses.put(status.getRef(), status);
            // go through the handles and trigger the target!
            for (int j = 0; j < manager.rooms.size(); j++) {
                PlanHandle handle = (PlanHandle)manager.rooms.valueAt(j);
                Plan plan = handle.getPlan();
                // Identity check against the status just stored. Rooms merged above may still hold
                // the previous status for their ware, and this moves them to the new one.
                if (plan != null && manager.statuses.get(plan.getWare()) == status) {
                    handle.setTarget(status);
                }
            }
        }

        // remove the room statuses whose end limit has passed
        long now = CalendarTime.now();
        // i advances only when nothing was removed, so the entry that moves into slot i after a
        // removal is also checked. For example, an end limit of 900 with now at 1000 removes the
        // entry, while a null end limit keeps it.
        for (int i = 0; i < manager.roomStatuses.size(); ) {
            PlanSpace status = ((PlanSpaceHandle)manager.roomStatuses.valueAt(i)).getSpace();
            if (status.getEndLimit() != null && status.getEndLimit().getMillis() < now) {
                manager.roomStatuses.remove(manager.roomStatuses.keyAt(i));
            } else {
                i++;
            }
        }

        // figure out the keys:
        for (int i = 0; i < ((KeyedList)roomsResult.value).size(); i++) {
            Key2 key = ((Plan)((KeyedList)roomsResult.value).get(i)).getSchedule();
            if (manager.roomKey == null || key.isGreaterThan(manager.roomKey)) {
                manager.roomKey = key;
            }
        }
        for (int i = 0; i < ((KeyedList)ratingsResult.value).size(); i++) {
            Key2 key = ((PlanSpace)((KeyedList)ratingsResult.value).get(i)).getOwner();
            if (manager.ratingKey == null || key.isGreaterThan(manager.ratingKey)) {
                manager.ratingKey = key;
            }
        }
        for (int i = 0; i < ((KeyedList)statusResult.value).size(); i++) {
            Key2 key = ((Record)((KeyedList)statusResult.value).get(i)).getSlot();
            if (manager.statusKey == null || key.isGreaterThan(manager.statusKey)) {
                manager.statusKey = key;
            }
        }

        // see if we have some room spaces to refresh
        OrderedObjectSet updateList = null;
        for (int i = 0; i < manager.roomStatuses.size(); i++) {
            PlanSpaceHandle handle = (PlanSpaceHandle)manager.roomStatuses.valueAt(i);
            // With forceUpdate the room of every space is re-requested, not only the rooms of
            // spaces that lack an entry.
            if (handle.getEntry() == null || manager.forceUpdate) {
                if (updateList == null) {
                    // create list only when needed
                    updateList = new OrderedObjectSet(16);
                }
                updateList.add(handle.getSpace().getResource());
            }
        }
        if (updateList == null) {
            // trigger all call-backs
            ObjectList currentCallbacks;
            // Success is recorded and the list cleared under the lock before the callbacks run, so
            // a callback that queues more work starts a new batch.
            synchronized (manager.lock) {
                currentCallbacks = manager.pendingCallbacks;
                manager.pendingCallbacks = null;
                manager.lastRefresh = CalendarTime.now();
                manager.failed = false;
            }
            if (currentCallbacks != null) {
                for (int i = 0; i < currentCallbacks.size(); i++) {
                    ((VoidCallback)currentCallbacks.get(i)).succeed();
                }
            }

        } else {
            // refresh all the rooms
            SettableHolder[] list = new SettableHolder[updateList.size()];
            RootLoader loader = RootLoader.create(false);
            for (int i = 0; i < updateList.size(); i++) {
                RoomKey key = (RoomKey)updateList.get(i);
                list[i] = new SettableHolder();
                manager.roomSource.requestList(loader.createTracker(list[i]), key);
            }
            loader.attachDoneCallback(new RoomLoadCallback(this, list));
        }
    }

    @Override
    public void onFail(Exception x) {
        // trigger all call-backs
        ObjectList currentCallbacks;
        synchronized (manager.lock) {
            currentCallbacks = manager.pendingCallbacks;
            manager.pendingCallbacks = null;
            manager.lastRefresh = CalendarTime.now();
            // Marking the batch failed adds a minute to the next stale window.
            manager.failed = true;
        }
        if (currentCallbacks != null) {
            for (int i = 0; i < currentCallbacks.size(); i++) {
                ((VoidCallback)currentCallbacks.get(i)).fail(x);
            }
        }
    }
}
