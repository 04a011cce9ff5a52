package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;

/**
 * Merges the loaded room entries and settings into the room statuses, then triggers all pending
 * call-backs.
 */
class RoomSetupCallback extends ThreadSafeVoidCallback {

    final RoomLoadCallback parent;
    final SettableHolder[] entryLoaders;
    final SettableHolder[] settingsLoaders;

    RoomSetupCallback(RoomLoadCallback parent, SettableHolder[] entryLoaders, SettableHolder[] settingsLoaders) {
        super();
        this.parent = parent;
        this.entryLoaders = entryLoaders;
        this.settingsLoaders = settingsLoaders;
    }

    @Override
    public void onSucceed() {
        merge();
        finish(null);
    }

    @Override
    public void onFail(Exception x) {
        // what did load is still merged; the call-backs are told about the failure
        merge();
        finish(x);
    }

    /**
     * Every loaded entry and setting is offered to every room status; the handle keeps only those
     * that match its space calendar.
     */
    private void merge() {
        AutoSetupManager manager = parent.parent.manager;
        for (int i = 0; i < entryLoaders.length; i++) {
            if (entryLoaders[i] != null && entryLoaders[i].value != null) {
                KeyedList entries = (KeyedList)entryLoaders[i].value;
                for (int k = 0; k < entries.size(); k++) {
                    Profile entry = (Profile)entries.get(k);
                    for (int n = 0; n < manager.roomStatuses.size(); n++) {
                        PlanSpaceHandle handle = (PlanSpaceHandle)manager.roomStatuses.valueAt(n);
                        handle.setEntry(entry);
                    }
                }
            }
            if (settingsLoaders[i] != null && settingsLoaders[i].value != null) {
                KeyedList settings = (KeyedList)settingsLoaders[i].value;
                for (int k = 0; k < settings.size(); k++) {
                    PlayState state = (PlayState)settings.get(k);
                    for (int n = 0; n < manager.roomStatuses.size(); n++) {
                        PlanSpaceHandle handle = (PlanSpaceHandle)manager.roomStatuses.valueAt(n);
                        handle.setSettings(state);
                    }
                }
            }
        }
    }

    private void finish(Exception x) {
        AutoSetupManager manager = parent.parent.manager;
        // trigger all call-backs
        ObjectList currentCallbacks;
        synchronized (manager.lock) {
            currentCallbacks = manager.pendingCallbacks;
            manager.pendingCallbacks = null;
            manager.lastRefresh = CalendarTime.now();
            manager.failed = (x != null);
            if (x == null) {
                // the forced full refresh is done
                manager.forceUpdate = false;
            }
        }
        if (currentCallbacks != null) {
            for (int i = 0; i < currentCallbacks.size(); i++) {
                if (x == null) {
                    ((VoidCallback)currentCallbacks.get(i)).succeed();
                } else {
                    ((VoidCallback)currentCallbacks.get(i)).fail(x);
                }
            }
        }
    }
}
