/*
 * Acts as the client entry point for the "rank" service. It resolves that service's route through
 * network discovery and builds a query task plus ranking, history and echelon stores, all sharing
 * the route's salt and the user manager. Each public call is then forwarded to one of these parts:
 * requests go through the query delegate held by the superclass, and reads go to the stores. Every
 * result and failure comes back through the supplied callbacks. Instances come only from the
 * create methods, because the constructor is private.
 */
package com.elvovex.lib.gear.ware.rank.remote;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.ware.rank.RateRange;
import com.elvovex.lib.gear.ware.rank.query.RankQuery;
import com.elvovex.lib.gear.ware.rank.query.RankQueryTask;
import com.elvovex.lib.gear.ware.rank.remote.store.EchelonFilter;
import com.elvovex.lib.gear.ware.rank.remote.store.EchelonListener;
import com.elvovex.lib.gear.ware.rank.remote.store.EchelonStore;
import com.elvovex.lib.gear.ware.rank.remote.store.HistoryListener;
import com.elvovex.lib.gear.ware.rank.remote.store.HistoryStore;
import com.elvovex.lib.gear.ware.rank.remote.store.RankingListener;
import com.elvovex.lib.gear.ware.rank.remote.store.RankingStore;

public final class RankService extends CachedNetwork {

    public final static Service NAME = new Service("rank"); // service name

    /**
     * Looks up the route registered under NAME and hands it to the route-based factory; callers
     * that already hold a route can skip discovery by using the other overload.
     */
    public static RankService create(UserManager user, NetworkDiscovery network) {
        // get service discovery and create store(s)
        Rota purchaseDiscover = network.getDiscovery().get(NAME);
        return create(user, purchaseDiscover);
    }

    /**
     * Every part is built with the same name "rank", the route's salt as key and the user manager
     * as auth state, so all of them address one service with one set of credentials; only the
     * query kind each store factory picks ("ranking", "history", "echelon") differs.
     */
    public static RankService create(UserManager user, Rota service) {
        // create query
        RankQuery query = RankQueryTask.create(service, "rank", service.getSalt(), user);
        // create store(s)
        RankingListener ranking = RankingStore.create(service, "rank", service.getSalt(), user);
        HistoryListener history = HistoryStore.create(service, "rank", service.getSalt(), user);
        EchelonListener echelon = EchelonStore.create(service, "rank", service.getSalt(), user);
        // create rank service
        return new RankService(user, query, ranking, history, echelon);
    }

    private final RankingListener ranking;
    private final HistoryListener history;
    private final EchelonListener echelon;

    private RankService(UserManager user, RankQuery query, RankingListener ranking, HistoryListener history, EchelonListener echelon) {
        super(user, query);

        this.ranking = ranking;
        this.history = history;
        this.echelon = echelon;
    }

    public void init() {
    }

    @Override
    protected RankQuery getDelegate() {
        // The constructor hands the superclass a RankQuery, so narrowing the inherited delegate
        // back to that type lets handle call execute without a cast at each call site.
        return (RankQuery) super.getDelegate();
    }

    // request

    public void handle(final VoidCallback callback, final Level level, final UserId id, final RateRange range) {
        // Sends a request for the given level, user and rate range; success or failure is reported
        // only through the void callback.
        getDelegate().execute(callback, level, id, range);
    }

    // ranking

    public void fetchRanking(final Callback callback, final Level level, final UserId id) {
        ranking.sendRanking(callback, level, id);
    }

    public void fetchRankings(final Callback callback, final Level level, final KeyList keys) {
        // Batch form of fetchRanking: one request carries all keys for one level, and the callback
        // is answered once with the whole list.
        ranking.sendRankings(callback, level, keys);
    }

    public void fetchRankingPage(final Callback callback, final long range, final long lines, final UserId id) {
        // Reads one page of ranking rows through the store's paging call; range and lines are
        // passed on as given.
        ranking.fetchRangeWith(callback, range, lines, id);
    }

    // history and echelon

    public void fetchHistory(final Callback callback, final Level level, final UserId id) {
        history.sendHistory(callback, level, id);
    }

    public void fetchHistoryPage(final Callback callback, final long range, final long lines, final UserId id) {
        echelon.fetchRangeWith(callback, range, lines, id);
    }

    /**
     * Pages through the echelon store, keeping the echelons of the given level and user type.
     */
    public void loadEchelons(final Callback callback, final long start, final long end, final Level level, final UserType type) {
        // The filter pairs level and user type and is encoded by the echelon store's filter
        // serializer, so only matching entries between start and end are delivered.
        echelon.fetchRangeFiltered(callback, start, end, new EchelonFilter(level, type), false);
    }

}
