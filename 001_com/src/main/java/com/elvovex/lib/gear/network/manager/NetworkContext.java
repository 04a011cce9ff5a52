package com.elvovex.lib.gear.network.manager;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.base.net.address.Endpoint;
import com.elvovex.lib.gear.contest.tournament.client.TournamentManager;
import com.elvovex.lib.gear.game.data.client.DataStoreManager;
import com.elvovex.lib.gear.game.score.client.ScoreManager;
import com.elvovex.lib.gear.game.setup.GameFlagSet;
import com.elvovex.lib.gear.network.base.setup.ManagerKey;
import com.elvovex.lib.gear.network.base.setup.RouteList;
import com.elvovex.lib.gear.network.base.setup.Server;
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
import com.elvovex.lib.util.core.Config;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.util.core.collection.ObjectMap;

/**
 * Holds all the required elements to run the managers.
 */
public class NetworkContext {
    
    // static data to share
    final Server server;
    /**
     * The host is handed only to the friend manager during initialization.
     */
    final String host;
    final Config config;
    /**
     * Passed only to the score manager during initialization.
     */
    final GameFlagSet environment;
    
    // all the various managers
    ObjectMap managers;
    /**
     * Each manager field stays null when the server's routes do not list its kind.
     */
    TransportManager transport;
    DispatchManager dispatcher;
    SessionManager sessions;
    ScanTask store;
    FriendManager friends;
    BanManager bans;
    AlertManager alerts;
    TournamentManager tournaments;
    AchievementManager achievements;
    RankManager ranks;
    PackCache packCache;
    EventManager events;
    FeatureManager features;
    ScoreManager scores;
    DataStoreManager dataStore;
    
    public NetworkContext(Server server, String host, Config config, GameFlagSet environment) {
        this.server = server;
        this.host = host;
        this.config = config;
        this.environment = environment;
    }
    
    /**
     * Returns at once; managers are built later on the server queue and the listener is called
     * when that work is done or has failed.
     */
    public void start(VoidCallback listener) {
        // the managers are created through the server's execution queue
        server.execute(new ManagerInitializer(this, listener));
    }
    
    public Server getServer() {
        return server;
    }
    
    /**
     * Groups the managers by the endpoint of their route.
     */
    public ManagerGroup[] createGroups() {
        // First gathers distinct endpoints in route order, then collects the managers routed to
        // each, so groups[i] matches the i-th first-seen endpoint. Example: routes A→x, B→y, C→x
        // give two groups, [A, C] for x and [B] for y.
        RouteList entries = getServer().getRoutes();
        List2 distinct = new List2(entries.size());
        for (int i=0; i<entries.size(); i++) {
            Endpoint endpoint = entries.get(i).getEndpoint();
            if (!distinct.contains(endpoint)) {
                distinct.add(endpoint);
            }
        }
        ManagerGroup[] groups = new ManagerGroup[distinct.size()];
        for (int i=0; i<distinct.size(); i++) {
            Endpoint key = (Endpoint) distinct.get(i);
            List2 group = new List2(entries.size());
            for (int j=0; j<entries.size(); j++) {
                if (key.equals(entries.get(j).getEndpoint())) {
                    ManagerNode manager = getManager(entries.get(j).getKey());
                    // Keys whose manager was not created are skipped, so a group can end up empty
                    // and then answers with its fallback values.
                    if (manager != null) {
                        group.add(manager);
                    }
                }
            }
            // Within a group, route order decides which manager is first and therefore which one
            // the group delegates to.
            groups[i] = new ManagerGroup((ManagerNode[]) group.toArray(ManagerNode.class));
        }
        return groups;
    }
    
    public ManagerNode getManager(ManagerKey reference) {
        // Returns null for a key that has no created manager.
        return (ManagerNode) managers.get(reference);
    }
    
    public TransportManager getTransport() {
        return transport;
    }

    public DispatchManager getDispatcher() {
        return dispatcher;
    }

    public SessionManager getSessions() {
        return sessions;
    }
    
    public ScanTask getStore() {
        return store;
    }

    public FriendManager getFriends() {
        return friends;
    }

    public BanManager getBans() {
        return bans;
    }
    
    public AlertManager getAlerts() {
        return alerts;
    }
    
    public TournamentManager getTournaments() {
        return tournaments;
    }
    
    public AchievementManager getAchievements() {
        return achievements;
    }

    public RankManager getRanks() {
        return ranks;
    }
    
    public PackCache getPackCache() {
        return packCache;
    }
    
    public EventManager getEvents() {
        return events;
    }

    public FeatureManager getFeatures() {
        return features;
    }

    public ScoreManager getScores() {
        return scores;
    }
    
    public DataStoreManager getDataStore() {
        return dataStore;
    }

    public void dispose() {
        
        Log.info("Network: disposing mangers...");
        
        // dispose managers and connection
        
        managers = null;
        
        if (transport != null) {
            // Only the transport's dispose is guarded; an exception from any later dispose stops
            // the loop and leaves the remaining managers undisposed.
            try {
                transport.dispose();
            } catch (Exception ignore) {
                // ignore
            }
            transport = null;
        }
        
        // Each reference is set to null after disposal, so calling dispose() again does nothing
        // further.
        if (dispatcher != null) {
            dispatcher.dispose();
            dispatcher = null;
        }
        if (sessions != null) {
            sessions.dispose();
            sessions = null;
        }

        if (store != null) {
            store.dispose();
            store = null;
        }
        if (friends != null) {
            friends.dispose();
            friends = null;
        }
        if (bans != null) {
            bans.dispose();
            bans = null;
        }
        if (alerts != null) {
            alerts.dispose();
            alerts = null;
        }
        if (tournaments != null) {
            tournaments.dispose();
            tournaments = null;
        }
        if (achievements != null) {
            achievements.dispose();
            achievements = null;
        }
        if (ranks != null) {
            ranks.dispose();
            ranks = null;
        }
        if (packCache != null) {
            packCache.dispose();
            packCache = null;
        }
        if (events != null) {
            events.dispose();
            events = null;
        }
        if (features != null) {
            features.dispose();
            features = null;
        }
        if (scores != null) {
            scores.dispose();
            scores = null;
        }
        if (dataStore != null) {
            dataStore.dispose();
            dataStore = null;
        }
    }
    
}
