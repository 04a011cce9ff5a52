/*
 * Finishes a world load once the member and membership lookups return: it stores each fetched
 * account in the session's player map keyed by its user, records each player's non-null club in
 * the observer map, and hands the world back to WorldLoader.onLoaded; on failure the session keeps
 * its current state as pending and reports the failed load.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearServer;

class UserListLoader extends ThreadSafeVoidCallback {

    ////////////////////
    // constructors ...
    ////////////////////

    final WorldLoader owner;
    final SettableHolder userIds, clubIds;
    final KeyList players;
    final GearServer world;

    UserListLoader(WorldLoader loader, SettableHolder userEntries, KeyList playerIds, SettableHolder clubEntries, GearServer server) {
        owner = loader;
        userIds = userEntries;
        players = playerIds;
        clubIds = clubEntries;
        world = server;
    }

    @Override
    public void onSucceed() {
        for (long i = 0; i < ((KeyedList) userIds.value).size(); i++) {
            Account account = (Account) ((KeyedList) userIds.value).get(i);
            owner.world.playerMap.put(account.getUser(), account);
        }
        for (int i = 0; i < players.size(); i++) {
            UserId user = (UserId) players.get(i);
            // Club results are matched to players by position, so index i of the club list belongs
            // to the i-th player id; a null entry means no club and is skipped.
            Account club = (Account) ((KeyedList) clubIds.value).get(i);
            if (club != null) {
                owner.world.observerMap.put(user, club);
            }
        }

        // done
        owner.onLoaded(world);
    }

    @Override
    public void onFail(Exception e) {
        Log.debug("Error loading user/clan list.", e);
        owner.world.pendingStatus = owner.world.getState();
        owner.world.onLoadFailed();
    }
}
