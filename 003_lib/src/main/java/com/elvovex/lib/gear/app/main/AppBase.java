/*
 * Base for a session whose parts load asynchronously. The static create starts four loads under
 * one RootLoader: review stats, achievements, endeavor stats and release tracking. It passes their
 * result holders to an AppInitTask that runs when the loader is done, and returns a ResultHolder
 * at once. That task later fills the package-private fields, stores the app in the holder and
 * tells the listener, so the accessors return null until it has run.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.ReleaseTracker;
import com.elvovex.lib.boot.logging.Release;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.review.ReviewStats;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.competition.format.RankPolicy;
import com.elvovex.lib.gear.endeavor.EndeavorStats;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.AchievementManager;
import com.elvovex.lib.gear.ware.achievement.AchievementName;
import com.elvovex.lib.gear.ware.achievement.AwardType;
import com.elvovex.lib.gear.ware.download.PackId;

public abstract class AppBase implements Session {

    /**
     * Each REVISION id pairs AwardType.WORTH with a fixed long value; the values grow from
     * REVISION_1 to REVISION_16.
     */
    public static final AchievementId REVISION_1 = AchievementId.create(AwardType.WORTH, 1444181701000L);

    public static final AchievementId REVISION_2 = AchievementId.create(AwardType.WORTH, 1444181702000L);

    public static final AchievementId REVISION_3 = AchievementId.create(AwardType.WORTH, 1444181703000L);

    public static final AchievementId REVISION_4 = AchievementId.create(AwardType.WORTH, 1444181704000L);

    public static final AchievementId REVISION_5 = AchievementId.create(AwardType.WORTH, 1444181705000L);

    public static final AchievementId REVISION_6 = AchievementId.create(AwardType.WORTH, 1444181761000L);

    public static final AchievementId REVISION_7 = AchievementId.create(AwardType.WORTH, 1444181762000L);

    public static final AchievementId REVISION_8 = AchievementId.create(AwardType.WORTH, 1444181763000L);

    public static final AchievementId REVISION_9 = AchievementId.create(AwardType.WORTH, 1444183200000L);

    public static final AchievementId REVISION_10 = AchievementId.create(AwardType.WORTH, 1444186800000L);

    public static final AchievementId REVISION_11 = AchievementId.create(AwardType.WORTH, 1444186810000L);

    public static final AchievementId REVISION_12 = AchievementId.create(AwardType.WORTH, 1444186820000L);

    public static final AchievementId REVISION_13 = AchievementId.create(AwardType.WORTH, 1444186821000L);

    public static final AchievementId REVISION_14 = AchievementId.create(AwardType.WORTH, 1444186822000L);

    public static final AchievementId REVISION_15 = AchievementId.create(AwardType.WORTH, 1444186830000L);

    public static final AchievementId REVISION_16 = AchievementId.create(AwardType.WORTH, 1444186840000L);

    /**
     * Holds all sixteen REVISION ids in numeric order, so REVISIONS[0] is REVISION_1 and
     * REVISIONS[15] is REVISION_16.
     */
    public static final AchievementId[] REVISIONS = new AchievementId[] {
            REVISION_1,
            REVISION_2,
            REVISION_3,
            REVISION_4,
            REVISION_5,
            REVISION_6,
            REVISION_7,
            REVISION_8,
            REVISION_9,
            REVISION_10,
            REVISION_11,
            REVISION_12,
            REVISION_13,
            REVISION_14,
            REVISION_15,
            REVISION_16,

    };

    /**
     * These five fields are package-private so that AppInitTask can assign them on success;
     * account stays null when the app was created through the three-argument create.
     */
    RankPolicy account;

    ReviewStats settingsLoader;

    AchievementManager store;

    EndeavorStats permissions;

    Release window;

    /** List of pending updates. */
    private final ObjectList pendingUpdates = new ObjectList(8);

    protected AppBase() {
    }

    /**
     * Same as the four-argument create with a null account.
     */
    protected static ResultHolder create(Callback listener, AppBase app, Achievement[] unobtainable) {
        return create(listener, app, unobtainable, null);
    }

    protected static ResultHolder create(Callback listener, AppBase app, Achievement[] unobtainable, RankPolicy account) {
        // The returned holder stays empty until AppInitTask succeeds, so callers should wait for
        // the listener rather than read it.
        ResultHolder holder = new ResultHolder();
        RootLoader loader = RootLoader.create();

        // The order in which these four holders are passed to AppInitTask decides which field each
        // value lands in; AppInitTask casts them by position, so swapping two throws
        // ClassCastException.
        ResultHolder settingsHolder = ReviewStats.loadStats(loader.createListener());
        ResultHolder achievementsHolder = AchievementManager.load(loader.createListener(), unobtainable);
        ResultHolder endeavorHolder = EndeavorStats.loadAsync(loader.createListener());
        ResultHolder indicationHolder = ReleaseTracker.track(loader.createListener());

        // assign the loaded parts once all loaders are finished
        loader.attachDoneCallback(new AppInitTask(app, account, settingsHolder, achievementsHolder, endeavorHolder, indicationHolder, holder, listener));

        // done
        return holder;
    }

    /**
     * Does nothing here; it is not final, so subclasses may override it.
     */
    @Override
    public void dispose() {
    }

    @Override
    public final RankPolicy getAccount() {
        return account;
    }

    @Override
    public boolean hasPendingUpdates() {
        // True once at least one entry is queued.
        return pendingUpdates.size() > 0;
    }

    @Override
    public Achievement pollUpdate() {
        // Returns the achievement for the first queued name, or null when the queue is empty;
        // entries must be AchievementName or the cast fails.
        if (pendingUpdates.size() > 0) {
            return resolveUpdate((AchievementName) pendingUpdates.get(0));
        }
        return null;
    }

    /**
     * Looks the name up in the AchievementManager set by AppInitTask, so initialization must have
     * finished first.
     */
    public final Achievement resolveUpdate(AchievementName name) {
        // check store for update
        return store.find(name);
    }

    @Override
    public final boolean checkPermission(PackId id) {
        // Answers from the EndeavorStats loaded at init.
        return permissions.hasMission(id);
    }

    /**
     * The loaded achievement values; null until AppInitTask has run.
     */
    protected final AchievementManager getAchievements() {
        return store;
    }

    @Override
    public boolean hasWindow() {
        // getWindow can return null, as this check allows; test here before using it.
        return window != null;
    }

    @Override
    public final Release getWindow() {
        return window;
    }

    @Override
    public final ReviewStats getReviewStats() {
        return settingsLoader;
    }

}
