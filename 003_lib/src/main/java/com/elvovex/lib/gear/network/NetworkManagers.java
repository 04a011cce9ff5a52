/*
 * Owns the per-session network managers. initialize asks discovery to run, and InitTask then fills
 * the manager fields and the managers map for each service that discovery reports. Until then, or
 * when a service was not found, those getters return null. The relation, index and block services
 * are created with the object and stay for its lifetime. dispose clears the map and each present
 * manager field, calling one method on each manager before dropping it.
 */
package com.elvovex.lib.gear.network;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.autosetup.AutoSetupNetwork;
import com.elvovex.lib.gear.bond.cache.BondManager;
import com.elvovex.lib.gear.cash.Cash;
import com.elvovex.lib.gear.competition.format.SettingFlags;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.ware.fetch.session.LanguageStore;
import com.elvovex.lib.gear.mail.cache.MailService;
import com.elvovex.lib.gear.note.cache.NoteStore;
import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.gear.ware.order.mark.MarkCache;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.gear.ware.rank.remote.RankService;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.scan.ScanTask;
import com.elvovex.lib.gear.remote.call.MetaService;
import com.elvovex.lib.gear.relation.BlockService;
import com.elvovex.lib.gear.relation.IndexService;
import com.elvovex.lib.gear.relation.RelationService;
import com.elvovex.lib.gear.sale.Sale;
import com.elvovex.lib.loader.Serializer;

/**
 * Holds the managers of the network, created on initialization.
 */
public class NetworkManagers {
    /**
     * Discovery source; InitTask checks it for every manager key and passes it to every manager
     * factory.
     */
    final NetworkDiscovery app;
    /**
     * Passed only to Sale's factory during initialization.
     */
    final String name;
    /**
     * Passed to the RoomGames and AutoSetupNetwork factories.
     */
    final Serializer config;
    /**
     * Passed only to the RoomGames factory.
     */
    final SettingFlags device;
    /**
     * Null until the first successful discovery and again after dispose; while it is non-null,
     * InitTask skips building managers.
     */
    OrderedMap managers;
    /**
     * Created first by InitTask because every other manager is built with it, and handled first in
     * dispose.
     */
    UserManager host;
    MetaService store;
    NoteStore transport;
    ScanTask session;
    Sale profile;
    Cash search;
    BondManager ads;
    MailService links;
    MarkCache cart;
    RankService ranking;
    PackCache inbox;
    IdolCache events;
    LanguageStore friends;
    RoomGames games;
    AutoSetupNetwork messages;
    /** Relation service (stand-in client, see stubs/); the same for the whole session. */
    final RelationService relations = new RelationService();
    /** Account index service (stand-in client, see stubs/). */
    final IndexService loader = new IndexService();
    /** Block service (stand-in client, see stubs/). */
    final BlockService filter = new BlockService();

    /**
     * Construction does no network work; initialize must complete before the discovered-manager
     * getters return anything.
     */
    public NetworkManagers(NetworkDiscovery app, String name,
                           Serializer config, SettingFlags device) {
        this.app = app;
        this.name = name;
        this.config = config;
        this.device = device;
    }

    /**
     * Completion is asynchronous: the fields are set only by the time InitTask invokes the
     * callback, so read them from the callback rather than right after this returns.
     */
    public void initialize(VoidCallback callback) {
        Log.info("Network: Initializing...");
        // Calling this again reuses the existing managers while the map is set; after dispose it
        // builds new ones.
        app.discover(new InitTask(this, callback));
    }

    public NetworkDiscovery getApp() {
        return app;
    }

    public UserManager getHost() {
        return host;
    }

    public MetaService getStore() {
        return store;
    }

    public NoteStore getTransport() {
        return transport;
    }

    public ScanTask getSession() {
        return session;
    }

    public Sale getProfile() {
        return profile;
    }

    public Cash getSearch() {
        return search;
    }

    public BondManager getAds() {
        return ads;
    }

    public MailService getLinks() {
        return links;
    }

    public MarkCache getCart() {
        return cart;
    }

    public RankService getRanking() {
        return ranking;
    }

    public PackCache getInbox() {
        return inbox;
    }

    public IdolCache getEvents() {
        return events;
    }

    public LanguageStore getFriends() {
        return friends;
    }

    public RoomGames getGames() {
        return games;
    }

    public AutoSetupNetwork getMessages() {
        return messages;
    }

    /**
     * These three are final, so they are available before initialize and after dispose.
     */
    public RelationService getRelations() {
        return relations;
    }

    public IndexService getLoader() {
        return loader;
    }

    public BlockService getFilter() {
        return filter;
    }

    /**
     * The map is cleared first, so the next discovery result builds new managers even if a later
     * step here throws.
     */
    public void dispose() {
        Log.debug("Network: disposing mangers...");

        managers = null;

        if (host != null) {
            // An exception from the user manager's dispose is swallowed so the remaining managers
            // are still handled; the calls below have no such guard.
            try {
                host.dispose();
            } catch(Exception e) {
                // intentionally left blank...
            }
            host = null;
        }

        // Each remaining manager gets its own call before its field is nulled; the relation, index
        // and block services are left untouched.
        if (store != null) {
            store.initialize();
            store = null;
        }

        if (transport != null) {
            transport.initialize();
            transport = null;
        }

        if (session != null) {
            session.init();
            session = null;
        }

        if (profile != null) {
            profile.reset();
            profile = null;
        }

        if (search != null) {
            search.initialize();
            search = null;
        }

        if (ads != null) {
            ads.start();
            ads = null;
        }

        if (links != null) {
            links.dispose();
            links = null;
        }

        if (cart != null) {
            cart.clear();
            cart = null;
        }

        if (ranking != null) {
            ranking.init();
            ranking = null;
        }

        if (inbox != null) {
            inbox.initialize();
            inbox = null;
        }

        if (events != null) {
            events.init();
            events = null;
        }

        if (friends != null) {
            friends.refresh();
            friends = null;
        }

        if (games != null) {
            games.release();
            games = null;
        }

        if (messages != null) {
            messages.dispose();
            messages = null;
        }
    }
}
