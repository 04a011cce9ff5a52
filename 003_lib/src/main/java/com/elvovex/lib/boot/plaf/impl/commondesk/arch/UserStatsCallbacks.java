/*
 * Receives Steam user stats events for the owner. Only the stats-received event affects the
 * program. On success the owner fires its stats-loaded handling. Any other result is handed to the
 * owner as an error message that completes the pending stats request. Store, unload, achievement,
 * leaderboard, player count and global stats events are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamLeaderboardEntriesHandle;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserStatsCallback;
import com.elvovex.lib.boot.logging.Log;

class UserStatsCallbacks implements SteamUserStatsCallback {

	final SteamPlatform owner;

	UserStatsCallbacks(SteamPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onUserStatsReceived(long gameId, SteamID steamIDUser, SteamResult result) {
		Log.info("SteamUserStats.onUserStatsReceived: " + result);
		// Only OK counts as success. Any other result becomes the message text with the result
		// appended. If this event never arrives, StatsTimeoutTask can still fail the pending stats
		// callback after its delay.
		if (result == SteamResult.OK) {
			owner.fireStatsLoaded();
		} else {
			owner.completeStatsRequest("Steam: error receiving stats: " + result);
		}
	}

	@Override
	public void onUserStatsStored(long gameId, SteamResult result) {
		// Logged as a successful save whatever the result argument holds.
		Log.info("SteamUserStats.onUserStatsStored: this user's stats have been successfully saved!");
	}

	@Override
	public void onUserStatsUnloaded(SteamID steamIDUser) {
		Log.info("SteamUserStats.onUserStatsUnloaded: ther user's (steamID=" + steamIDUser + ") stats have been discarded.");
	}

	@Override
	public void onUserAchievementStored(long gameId, boolean isGroupAchievement, String achievementName, int curProgress, int maxProgress) {
		Log.info("SteamUserStats.onUserAchievementStored: achievement successfully saved!");
	}

	@Override
	public void onLeaderboardFindResult(SteamLeaderboardHandle leaderboard, boolean found) {
		Log.info("SteamUserStats.onLeaderboardFindResult: called but not used!");
	}

	@Override
	public void onLeaderboardScoresDownloaded(SteamLeaderboardHandle leaderboard, SteamLeaderboardEntriesHandle entries, int numEntries) {
		Log.info("SteamUserStats.onLeaderboardScoresDownloaded: called but not used!");
	}

	@Override
	public void onLeaderboardScoreUploaded(boolean success, SteamLeaderboardHandle leaderboard, int score, boolean scoreChanged, int globalRankNew, int globalRankPrevious) {
		Log.info("SteamUserStats.onLeaderboardScoreUploaded: called but not used!");
	}

	@Override
	public void onNumberOfCurrentPlayersReceived(boolean success, int players) {
		Log.info("SteamUserStats.onNumberOfCurrentPlayersReceived(" + success + ", " + players + "): called but not used!");
	}

	@Override
	public void onGlobalStatsReceived(long gameId, SteamResult result) {
		Log.info("SteamUserStats.onGlobalStatsReceived: called but not used!");
	}

}
