package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.io.base.MainThreadVoidCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.contest.tournament.client.TournamentManager;
import com.elvovex.lib.gear.game.data.client.DataStoreManager;
import com.elvovex.lib.gear.game.score.client.ScoreManager;
import com.elvovex.lib.gear.service.alert.client.AlertManager;
import com.elvovex.lib.gear.service.ban.client.BanManager;
import com.elvovex.lib.gear.service.dispatch.client.DispatchManager;
import com.elvovex.lib.gear.service.friend.client.FriendManager;
import com.elvovex.lib.gear.scan.ScanTask;
import com.elvovex.lib.gear.service.session.client.SessionManager;
import com.elvovex.lib.gear.service.transport.client.TransportManager;
import com.elvovex.lib.gear.ware.achievement.client.AchievementManager;
import com.elvovex.lib.gear.ware.event.client.EventManager;
import com.elvovex.lib.gear.ware.feature.client.FeatureManager;
import com.elvovex.lib.gear.ware.pack.cache.PackCache;
import com.elvovex.lib.gear.ware.rank.client.RankManager;
import com.elvovex.lib.util.core.collection.ObjectMap;

/**
 * Handles initialization of the managers by reading the server's route information.
 */
class ManagerInitializer extends MainThreadVoidCallback {
    
    /**
     * Always called exactly once per run, with onDone or onError.
     */
    final VoidCallback listener;
    final NetworkContext owner;
    
    ManagerInitializer(NetworkContext owner, VoidCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Runs through the main-thread callback base, so the managers are built and the shared fields
     * written on that one thread.
     */
    @Override
    public void doDone() {
        
        // we need exactly one instance...
        if (owner.managers == null) {
            
            Log.info("Network: initializing managers...");
            
            // Allocated before any manager is created, so a second run finds it non-null and skips
            // the whole setup.
            owner.managers = new ObjectMap(32);
            
            if (owner.server.getRoutes().contains(TransportManager.KIND)) {
                // Built first because every later manager takes the transport; when its route is
                // missing they all get null instead.
                owner.transport = TransportManager.create(owner.server);
                owner.managers.put(TransportManager.KIND, owner.transport);
            }
            if (owner.server.getRoutes().contains(DispatchManager.KIND)) {
                // The order of these blocks matters only for the transport; the others do not
                // depend on each other.
                owner.dispatcher = DispatchManager.create(owner.transport, owner.server);
                owner.managers.put(DispatchManager.KIND, owner.dispatcher);
            }
            if (owner.server.getRoutes().contains(SessionManager.KIND)) {
                owner.sessions = SessionManager.create(owner.transport, owner.server);
                owner.managers.put(SessionManager.KIND, owner.sessions);
            }
            if (owner.server.getRoutes().contains(ScanTask.KIND)) {
                owner.store = ScanTask.open(owner.transport, owner.server);
                owner.managers.put(ScanTask.KIND, owner.store);
            }
            if (owner.server.getRoutes().contains(FriendManager.KIND)) {
                owner.friends = FriendManager.create(owner.transport, owner.server, owner.host);
                owner.managers.put(FriendManager.KIND, owner.friends);
            }
            if (owner.server.getRoutes().contains(BanManager.KIND)) {
                owner.bans = BanManager.create(owner.transport, owner.server);
                owner.managers.put(BanManager.KIND, owner.bans);
            }
            if (owner.server.getRoutes().contains(AlertManager.KIND)) {
                owner.alerts = AlertManager.create(owner.transport, owner.server);
                owner.managers.put(AlertManager.KIND, owner.alerts);
            }
            if (owner.server.getRoutes().contains(TournamentManager.KIND)) {
                owner.tournaments = TournamentManager.create(owner.transport, owner.server);
                owner.managers.put(TournamentManager.KIND, owner.tournaments);
            }
            if (owner.server.getRoutes().contains(AchievementManager.KIND)) {
                owner.achievements = AchievementManager.create(owner.transport, owner.server);
                owner.managers.put(AchievementManager.KIND, owner.achievements);
            }
            if (owner.server.getRoutes().contains(RankManager.KIND)) {
                owner.ranks = RankManager.create(owner.transport, owner.server);
                owner.managers.put(RankManager.KIND, owner.ranks);
            }
            // This one is keyed by PACK_KEY rather than KIND, and the same key is used for the
            // lookup later.
            if (owner.server.getRoutes().contains(PackCache.PACK_KEY)) {
                owner.packCache = PackCache.createFromContext(owner.transport, owner.server);
                owner.managers.put(PackCache.PACK_KEY, owner.packCache);
            }
            if (owner.server.getRoutes().contains(EventManager.KIND)) {
                owner.events = EventManager.create(owner.transport, owner.server);
                owner.managers.put(EventManager.KIND, owner.events);
            }
            if (owner.server.getRoutes().contains(FeatureManager.KIND)) {
                owner.features = FeatureManager.create(owner.transport, owner.server);
                owner.managers.put(FeatureManager.KIND, owner.features);
            }
            if (owner.server.getRoutes().contains(ScoreManager.KIND)) {
                owner.scores = ScoreManager.create(owner.transport, owner.server, owner.config, owner.environment);
                owner.managers.put(ScoreManager.KIND, owner.scores);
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
        listener.onDone();
    }

    @Override
    public void doError(Exception exception) {
        // Errors from the queued work go straight to the caller's listener; the context's fields
        // stay in whatever state they had reached.
        listener.onError(exception);
    }    
    
}
