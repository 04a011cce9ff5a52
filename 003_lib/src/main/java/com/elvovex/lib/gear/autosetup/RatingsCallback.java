/*
 * Turns the fetched ranking into pool data for AutoSetupPool. It takes the standing, copies the
 * rating entries into pairs and builds the GameData with the host's account, clan team and
 * filters. It then schedules the initialization step for the next refresh.
 */
package com.elvovex.lib.gear.autosetup;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.plan.GameData;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankStanding;

class RatingsCallback extends ThreadSafeCallback {

    final AutoSetupPool pool;

    RatingsCallback(AutoSetupPool pool) {
        super();
        this.pool = pool;
    }

    public void applyRatings(RankData rankings) {
        // Null rankings fall back to a new default standing, so a pool can still be built.
        RankStanding standing = (rankings != null ? rankings.getSettings() : RankStanding.create());
        Pair[] ratings;
        if (pool.ratings != null) {
            // copy all the ratings
            ratings = new Pair[pool.ratings.getCount()];
            for (int i = 0; i < ratings.length; i++) {
                ratings[i] = new Pair(pool.ratings.getEntryAt(i).getPack().getPack(), pool.ratings.getEntryAt(i).getPack().getAddress());
            }

        } else {
            // none
            ratings = new Pair[0];
        }

        pool.pool = GameData.create(pool.getContext().getHost().getAccount(), pool.getContext().getHost().getClanTeam(), standing, ratings, pool.rankFilter, pool.rankSort);
        // With the pool now set and refreshing true, the next refresh initializes the pool at the
        // service.
        pool.nextRefresh = Long.MIN_VALUE;
        pool.refreshing = true;
    }

    @Override
    public void onSucceed(Object value) {
        applyRatings((RankData)value);
    }

    @Override
    public void onFail(Exception e) {
        Log.error(e, "Error querying ratings for auto-setup pool.");
        // re-set timer
        pool.nextRefresh = CalendarTime.now() + (1000 * 10); // retry after 10 seconds
        pool.refreshing = true;
    }
}
