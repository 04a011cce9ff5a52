/*
 * Handles the result of the change check that AutoSetupManager.addCallback requests once all three
 * keys are known. If any slot reports a key newer than the stored one, it starts a full reload and
 * leaves the pending callbacks for DataLoadCallback to complete; otherwise it ends the batch at
 * once. A failure ends the batch with the error.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.plan.UnitSlots;

class ChangeCallback extends ThreadSafeCallback {

    final AutoSetupManager manager;

    ChangeCallback(AutoSetupManager manager) {
        super();
        this.manager = manager;
    }

    public void handleChange(UnitSlots changes) {
        // Absent slots count as unchanged. For example, with a stored room key k5, a first slot of
        // k6 triggers a reload, while equal or older keys in all present slots do not.
        if ((changes.hasFirst() && changes.getFirst().isGreaterThan(manager.roomKey)) || (changes.hasSecond() && changes.getSecond().isGreaterThan(manager.ratingKey)) || (changes.hasThird() && changes.getThird().isGreaterThan(manager.statusKey))) {
            // some keys are out of date - reload the data:
            manager.load();

        } else {
            // no changes

            // trigger all call-backs
            ObjectList currentCallbacks;
            // The list is taken and cleared under the lock, so an addCallback made from inside a
            // callback starts a fresh batch. The callbacks themselves run after the lock is
            // released.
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
        }
    }

    @Override
    public void onSucceed(Object value) {
        handleChange((UnitSlots)value);
    }

    @Override
    public void onFail(Exception x) {
        // trigger all call-backs
        ObjectList currentCallbacks;
        synchronized (manager.lock) {
            currentCallbacks = manager.pendingCallbacks;
            manager.pendingCallbacks = null;
            manager.lastRefresh = CalendarTime.now();
            // Marking the batch failed lengthens the next stale window by one minute.
            manager.failed = true;
        }
        if (currentCallbacks != null) {
            for (int i = 0; i < currentCallbacks.size(); i++) {
                ((VoidCallback)currentCallbacks.get(i)).fail(x);
            }
        }
    }
}
