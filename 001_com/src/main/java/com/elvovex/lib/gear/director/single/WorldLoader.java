/*
 * Loads a world for a GameSession2: the fetched GearServer is scanned for member ids the session
 * has no account for, those accounts and memberships are fetched, and only then is the world
 * installed. With no unknown ids the world is installed at once; a failure keeps the session's
 * state as pending and reports the failed load.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;

class WorldLoader extends ThreadSafeCallback {

    ////////////////////
    // constructors ...
    ////////////////////

    final GameSession2 world;

    WorldLoader(GameSession2 game) {
        this.world = game;
    }

    ////////////////
    // overrides ...
    ////////////////

    @Override public void onSucceed(Object world) {
        loadUsers((GearServer) world);
    }

    @Override public void onFail(Exception e) {
        Log.debug("Error loading latest world.", e);
        world.pendingStatus = this.world.getState();
        world.onLoadFailed();
    }

    /////////////
    // methods //
    /////////////

    public void loadUsers(GearServer world) {
        // collect the user ids that are not loaded yet
        KeyList userIds = null;
        // Null groups and groups without a config are skipped; an id already in the player map is
        // not fetched again, but the same id found in two groups is added twice, since the map is
        // not updated in this loop.
        for (int i = 0; i < world.count(); i++) {
            GearHandle member = world.getGroup(i);
            if (member != null) {
                if (member.getConfig() != null) {
                    if (!this.world.playerMap.containsKey(member.getConfig())) {
                        if (userIds == null) userIds = new KeyList(4L);
                        userIds.add(member.getConfig());
                    }
                }
            }
        }

        // only can be not null if userIds have been found
        if (userIds != null) {
            KeyList players = userIds;
            SettableHolder userEntries = new SettableHolder();
            SettableHolder clubEntries = new SettableHolder();

            RootLoader loader = RootLoader.create();
            this.world.session.getSettings().getMembers(loader.createTracker(userEntries), players);
            this.world.session.getSettings().getMemberships(loader.createTracker(clubEntries), players);

            loader.attachDoneCallback(new UserListLoader(this, userEntries, players, clubEntries, world));
        }
        else {
            // no users to add - done
            this.onLoaded(world);
        }
    }

    void onLoaded(GearServer world) {
        Log.debug("Loading world completed!");
        // The world is set and the pending world and snapshot cleared before onWorldLoaded, so
        // that call sees the newly loaded state.
        this.world.world = world;
        this.world.pendingWorld = null;
        this.world.snapshot = null;

        this.world.onWorldLoaded();
    }

}
