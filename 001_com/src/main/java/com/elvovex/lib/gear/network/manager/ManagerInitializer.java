package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.order.mark.MarkCache;
import com.elvovex.lib.gear.game.data.client.DataStoreManager;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.service.alert.client.AlertManager;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.note.cache.NoteStore;
import com.elvovex.lib.gear.sale.Sale;
import com.elvovex.lib.gear.scan.ScanTask;
import com.elvovex.lib.gear.service.session.client.SessionManager;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.gear.ware.fetch.session.LanguageStore;
import com.elvovex.lib.gear.ware.feature.client.FeatureManager;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gear.ware.rank.client.RankManager;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.network.NetworkManagers;

/**
 * Handles initialization of the managers by reading the server's route information.
 */
class ManagerInitializer extends ThreadSafeVoidCallback {
    
    /**
     * Always called exactly once per run, with onDone or onError.
     */
    final VoidCallback listener;
    final NetworkManagers owner;
    
    ManagerInitializer(NetworkManagers owner, VoidCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Runs through the main-thread callback base, so the managers are built and the shared fields
     * written on that one thread.
     */
    @Override
    public void onSucceed() {
        
        // we need exactly one instance...
        if (owner.managers == null) {
            
            Log.info("Network: initializing managers...");
            
            // Allocated before any manager is created, so a second run finds it non-null and skips
            // the whole setup.
            owner.managers = new OrderedMap(32);
            
            if (owner.server.getRoutes().contains(UserManager.KIND)) {
                // Built first because every later manager takes the transport; when its route is
                // missing they all get null instead.
                owner.transport = UserManager.create(owner.server);
                owner.managers.put(UserManager.KIND, owner.transport);
            }
            if (owner.server.getRoutes().contains(NoteStore.KIND)) {
                // The order of these blocks matters only for the transport; the others do not
                // depend on each other.
                owner.dispatcher = NoteStore.create(owner.transport, owner.server);
                owner.managers.put(NoteStore.KIND, owner.dispatcher);
            }
            if (owner.server.getRoutes().contains(SessionManager.KIND)) {
                owner.sessions = SessionManager.create(owner.transport, owner.server);
                owner.managers.put(SessionManager.KIND, owner.sessions);
            }
            if (owner.server.getRoutes().contains(ScanTask.KIND)) {
                owner.store = ScanTask.open(owner.transport, owner.server);
                owner.managers.put(ScanTask.KIND, owner.store);
            }
            if (owner.server.getRoutes().contains(Sale.KIND)) {
                owner.friends = Sale.create(owner.transport, owner.server, owner.host);
                owner.managers.put(Sale.KIND, owner.friends);
            }
            if (owner.server.getRoutes().contains(Cash.KIND)) {
                owner.bans = Cash.create(owner.transport, owner.server);
                owner.managers.put(Cash.KIND, owner.bans);
            }
            if (owner.server.getRoutes().contains(AlertManager.KIND)) {
                owner.alerts = AlertManager.create(owner.transport, owner.server);
                owner.managers.put(AlertManager.KIND, owner.alerts);
            }
            if (owner.server.getRoutes().contains(MarkCache.KIND)) {
                owner.tournaments = MarkCache.create(owner.transport, owner.server);
                owner.managers.put(MarkCache.KIND, owner.tournaments);
            }
            if (owner.server.getRoutes().contains(RankService.KIND)) {
                owner.achievements = RankService.create(owner.transport, owner.server);
                owner.managers.put(RankService.KIND, owner.achievements);
            }
            if (owner.server.getRoutes().contains(RankManager.KIND)) {
                owner.ranks = RankManager.create(owner.transport, owner.server);
                owner.managers.put(RankManager.KIND, owner.ranks);
            }
            // This one is keyed by PACK_KEY rather than KIND, and the same key is used for the
            // lookup later.
            if (owner.server.getRoutes().contains(PackCache.PACK_KEY)) {
                owner.packCache = PackCache.create(owner.transport, owner.server);
                owner.managers.put(PackCache.PACK_KEY, owner.packCache);
            }
            if (owner.server.getRoutes().contains(LanguageStore.KIND)) {
                owner.events = LanguageStore.create(owner.transport, owner.server);
                owner.managers.put(LanguageStore.KIND, owner.events);
            }
            if (owner.server.getRoutes().contains(FeatureManager.KIND)) {
                owner.features = FeatureManager.create(owner.transport, owner.server);
                owner.managers.put(FeatureManager.KIND, owner.features);
            }
            if (owner.server.getRoutes().contains(RoomGames.KIND)) {
                owner.scores = RoomGames.create(owner.transport, owner.server, owner.config, owner.environment);
                owner.managers.put(RoomGames.KIND, owner.scores);
            }
            if (owner.server.getRoutes().contains(DataStoreManager.KIND)) {
                owner.dataStore = DataStoreManager.create(owner.transport, owner.server, owner.config);
                owner.managers.put(DataStoreManager.KIND, owner.dataStore);
            }
            
            Log.info("Network: initialized.");
            
        } else {
            // A repeated start() keeps the existing managers and still reports success.
            Log.debug("Network: managers already initialized (probably already resolved previously)!");
        }        
        
        // Called in both branches so the start() caller is always told the outcome.
        listener.succeed();
    }

    @Override
    public void onFail(Exception exception) {
        // Errors from the queued work go straight to the caller's listener; the context's fields
        // stay in whatever state they had reached.
        listener.fail(exception);
    }    
    
}
