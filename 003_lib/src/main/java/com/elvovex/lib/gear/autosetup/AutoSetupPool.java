/*
 * Drives an auto-setup request through timed steps that refresh runs on the render thread: fetch
 * the user's own rating, build the pool data, initialize it at the pool service, then poll until a
 * match arrives. Each step issues one call and blocks further steps. The step's callback
 * (RatingsCallback, PoolInitCallback or PollCallback) then writes the next time and phase back
 * into these fields. configure must run before refresh so that the user, services and filters are
 * set.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.app.main.Session;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.plan.GameData;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.ware.rank.remote.RankService;

/**
 * Handles the auto-setup request: loads the ratings, initializes the pool and polls its status.
 */
public class AutoSetupPool extends DelegatingNetwork {

    private UserId user = null;

    AppHost ratings;
    private Session ratingsProvider;
    private RankService rankService;

    /**
     * Built by RatingsCallback. Null means the ratings still have to be fetched.
     */
    GameData pool;
    TimeControl rankFilter;
    TimeControl rankSort;

    /**
     * Earliest time at which refresh acts. Long.MIN_VALUE means at once; Long.MAX_VALUE means a
     * call is in flight or polling has ended.
     */
    long nextRefresh;
    /**
     * True in the setup phase (fetch ratings or initialize the pool) and false in the polling
     * phase.
     */
    boolean refreshing;
    /**
     * version, pollToken and status are written by PollCallback; status is also written by
     * StatusCallback.
     */
    long version;
    String pollToken;
    Pair status;

    AutoSetupPool(AutoSetupNetwork network) {
        super(network);
    }

    public AutoSetupNetwork getContext() {
        return (AutoSetupNetwork) super.getNetwork();
    }

    void configure(TimeControl rankFilter, TimeControl rankSort, AppHost ratings, Session ratingsProvider, RankService rankService) {
        // The filters are compared by identity. The pool is dropped only when the user or either
        // filter object changes, which forces it to be rebuilt from fresh ratings.
        if (user == null || !user.equals(getContext().getUserId()) || rankFilter != this.rankFilter || rankSort != this.rankSort) {
            this.user = getContext().getUserId();
            this.ratings = ratings;
            this.ratingsProvider = ratingsProvider;
            this.rankService = rankService;

            this.pool = null;
            this.rankFilter = rankFilter;
            this.rankSort = rankSort;
        }

        // Always restarts the setup phase at once and clears earlier poll results, so a kept pool
        // is initialized again.
        nextRefresh = Long.MIN_VALUE;
        refreshing = true;

        this.version = -1;
        this.pollToken = null;
        this.status = null;
    }

    public void refresh() {
        RenderThreadCheck.check();

        long now = CalendarTime.now();
        if (nextRefresh <= now) {
            // Blocks further steps until the callback sets a new time, so repeated refresh calls
            // issue only one request.
            nextRefresh = Long.MAX_VALUE;

            if (refreshing) {
                // refreshing phase 1: initialize the pool
                if (pool == null) {
                    // load ratings
                    Level level;
                    if (ratingsProvider != null) {
                        // Uses the rank level at index 0 of the session's account, or Level.ZERO
                        // when there is no session.
                        level = ratingsProvider.getAccount().getRank().getLevel(0);
                    } else {
                        level = Level.ZERO; 
                    }
                    rankService.fetchRankings(new RatingsCallback(this), level, new KeyList(getContext().getUserId())); // load our own user rating

                } else {
                    // create the task at backend
                    getContext().getPoolService().initialize(new PoolInitCallback(this), pool);
                }
            } else {
                // refreshing phase 2: poll the status
                getContext().getPoolService().poll(new PollCallback(this));
            }
        }
    }

    public long getVersion() {
        RenderThreadCheck.check();
        return version;
    }

    public String getPollToken() {
        RenderThreadCheck.check();
        return pollToken;
    }

    public Pair getStatus() {
        RenderThreadCheck.check();
        return status;
    }

    /**
     * Answers at once from the cached status. Otherwise StatusCallback loads the status, caches an
     * item result and completes the callback.
     */
    public void requestStatus(Callback callback) {
        RenderThreadCheck.check();

        Pair status = this.status;
        if (status != null) {
            callback.succeed(status);
        } else {
            // not available yet - load it
            getContext().getPoolService().loadStatus(new StatusCallback(this, callback));
        }
    }

    @Override
    public CachedNetwork getNetwork() {
        return getContext();
    }
}
