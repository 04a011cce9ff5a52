/*
 * Handles the room list requests that DataLoadCallback issues for stale room spaces. Success or
 * failure both lead to finish. finish reads each loaded GameSession, collects the calendars of the
 * manager's room spaces that belong to that session's room, and issues entry and settings loads
 * for them on one shared root loader. RoomSetupCallback receives both holder arrays, which are
 * index-aligned with the loaders.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomKey;

/**
 * Download all refresh information for open rooms.
 */
class RoomLoadCallback extends ThreadSafeVoidCallback {

    final SettableHolder[] loaders;
    final DataLoadCallback parent;

    RoomLoadCallback(DataLoadCallback parent, SettableHolder[] loaders) {
        super();
        this.parent = parent;
        this.loaders = loaders;
    }

    @Override
    public void onSucceed() {
        finish();
    }

    @Override
    public void onFail(Exception x) {
        // A failed batch still goes on to finish, so rooms whose sessions did load are processed.
        Log.error(x, "Error loading all room managers.");
        finish();
    }

    private void finish() {
        // make sure we refresh room data if needed ..
        SettableHolder[] entryLoaders = new SettableHolder[loaders.length];
        SettableHolder[] settingsLoaders = new SettableHolder[loaders.length];
        RootLoader loaderBars = RootLoader.create(false);
        for (int i = 0; i < loaders.length; i++) {
            // Holders with a null value are skipped, and their slots in both arrays stay null.
            GameSession manager = (GameSession)loaders[i].value;
            if (manager != null) {
                // load in the room data
                RoomKey key = manager.getMatchInfo().getRoom();

                KeyList loadEntries = new KeyList(parent.manager.roomStatuses.size());
                KeyList loadSettings = new KeyList(parent.manager.roomStatuses.size());
                // Matches room spaces by resource against the session's room. Entries are
                // requested only where missing; settings are requested where missing or when
                // forceUpdate is set.
                for (int n = 0; n < parent.manager.roomStatuses.size(); n++) {
                    PlanSpaceHandle handle = (PlanSpaceHandle)parent.manager.roomStatuses.valueAt(n);
                    if (handle.getSpace().getResource().equals(key)) {
                        if (handle.getEntry() == null) {
                            loadEntries.add(handle.getSpace().getCalendar());
                        }
                        if (handle.getSettings() == null || parent.manager.forceUpdate) {
                            loadSettings.add(handle.getSpace().getCalendar());
                        }
                    }
                }

                // issue the load calls on the load bars
                entryLoaders[i] = new SettableHolder();
                // The calls are issued even when both key lists are empty.
                manager.sendPlayBatch(loaderBars.createTracker(entryLoaders[i]), loadEntries);
                settingsLoaders[i] = new SettableHolder();
                manager.sendPlayEvents(loaderBars.createTracker(settingsLoaders[i]), manager.getAccount(), loadSettings);
            }
        }

        // create a listener for the load calls
        loaderBars.attachDoneCallback(new RoomSetupCallback(this, entryLoaders, settingsLoaders));
    }
}
