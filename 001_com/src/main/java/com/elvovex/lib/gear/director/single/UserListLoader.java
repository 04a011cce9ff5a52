package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.base.data.EntryHolder;
import com.elvovex.lib.base.util.list.IdSet;
import com.elvovex.lib.base.util.list.LongList;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.director.GearServer;

/**
 * Runs once the user and clan fetches finish. It copies the fetched accounts into the session's
 * maps, then completes the world load.
 */
class UserListLoader extends MainThreadVoidCallback {

    ////////////////////
    // constructors ...
    ////////////////////

    final WorldLoader owner;
    final EntryHolder userIds, clubIds;
    final IdSet players;
    final GearServer world;

    UserListLoader(WorldLoader loader, EntryHolder userEntries, IdSet playerIds, EntryHolder clubEntries, GearServer server) {
        owner = loader;
        userIds = userEntries;
        players = playerIds;
        clubIds = clubEntries;
        world = server;
    }

    @Override
    public void doDone() {
        // Every fetched account is keyed by its own user, not by request order.
        for (long i = 0; i < ((LongList) userIds.table).size(); i++) {
            Account account = (Account) ((LongList) userIds.table).get(i);
            owner.world.playerMap.put(account.getUser(), account);
        }
        // Clan results are matched to the requested ids by index. The clan list must keep the same
        // order and length as the id set.
        for (int i = 0; i < players.size(); i++) {
            GearConfig user = (GearConfig) players.get(i);
            Account club = (Account) ((LongList) clubIds.table).get(i);
            // A null entry means that user has no clan, so no observer mapping is stored.
            if (club != null) {
                owner.world.observerMap.put(user, club);
            }
        }

        // done
        owner.onLoaded(world);
    }

    @Override
    public void doError(Exception e) {
        Log.debug("Error loading user/clan list.", e);
        // Failure is handled the same way as a world load error: the current state is kept as
        // pending and the session is notified.
        owner.world.pendingStatus = owner.world.getState();
        owner.world.onLoadFailed();
    }
}
