/*
 * Handles Steam stats callbacks for SteamPlatform. Receiving the current stats is the only event
 * with an effect: it completes or aborts the stats request that loadStats started, depending on
 * the result. Stored, unloaded, achievement, leaderboard and global stats events are only logged.
 * The platform reference is used only by onUserStatsReceived.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamLeaderboardEntriesHandle;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserStatsCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUserStatsListener implements SteamUserStatsCallback {
    final SteamPlatform platform;

    SteamUserStatsListener(final SteamPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onUserStatsReceived(final long gameId, final SteamID steamIDUser, final SteamResult result) {
        Log.debug("SteamUserStats.onUserStatsReceived: " + result);
        // Only SteamResult.OK completes the request; any other result aborts it with a message
        // that names the result.
        if (result == SteamResult.OK) {
            platform.completeStatsRequest();
        } else {
            platform.abortStatsRequest("Steam: error receiving stats: " + result.toString());
        }
    }

    @Override
    public void onUserStatsStored(final long gameId, final SteamResult result) {
        // The result argument is not checked here; the same message is logged whatever it holds.
        Log.debug("SteamUserStats.onUserStatsStored: this user's stats have been successfully saved!");
    }

    @Override
    public void onUserStatsUnloaded(final SteamID steamIDUser) {
        Log.debug("SteamUserStats.onUserStatsUnloaded: ther user's (steamID=" + steamIDUser + ") stats have been discarded.");
    }

    @Override
    public void onUserAchievementStored(final long gameId, final boolean groupAchievement, final String achievementName, final int curProgress, final int maxProgress) {
        Log.debug("SteamUserStats.onUserAchievementStored: achievement successfully saved!");
    }

    // ===== Leaderboards support =====

    @Override
    public void onLeaderboardFindResult(final SteamLeaderboardHandle steamLeaderboardHandle, final boolean found) {
        // Leaderboard callbacks are logged only; no leaderboard request or state exists on the
        // platform side.
        Log.debug("SteamUserStats.onLeaderboardFindResult: called but not used!");
    }

    @Override
    public void onLeaderboardScoresDownloaded(final SteamLeaderboardHandle steamLeaderboardHandle, final SteamLeaderboardEntriesHandle steamLeaderboardEntriesHandle, final int entryCount) {
        Log.debug("SteamUserStats.onLeaderboardScoresDownloaded: called but not used!");
    }

    @Override
    public void onLeaderboardScoreUploaded(final boolean success, final SteamLeaderboardHandle steamLeaderboardHandle, final int score, final boolean scoreChanged, final int globalRankNew, final int globalRankPrevious) {
        Log.debug("SteamUserStats.onLeaderboardScoreUploaded: called but not used!");
    }

    // ===== global stats support =====

    @Override
    public void onGlobalStatsReceived(final long gameId, final SteamResult result) {
        // Global stats are logged only and never passed to the platform.
        Log.debug("SteamUserStats.onGlobalStatsReceived: called but not used!");
    }
  }
