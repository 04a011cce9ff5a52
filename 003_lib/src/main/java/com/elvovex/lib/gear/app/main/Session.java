/*
 * View of a loaded session, implemented by AppBase, covering the account, queued achievement
 * updates, pack permission checks, an optional Release window and review stats.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Release;
import com.elvovex.lib.boot.review.ReviewStats;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.download.PackId;

public interface Session extends Disposable {

    RankPolicy getAccount();

    /**
     * Test this before pollUpdate, which in AppBase returns null on an empty queue.
     */
    boolean hasPendingUpdates();

    Achievement pollUpdate();

    boolean checkPermission(PackId id);

    boolean hasWindow();

    Release getWindow();

    /**
     * The review prompt's counters (app starts, naggings), loaded with the session.
     */
    ReviewStats getReviewStats();

}
