/*
 * Receives Steamworks user stats callbacks for SteamPlatform. Only onUserStatsReceived acts on the
 * owner: an OK result calls dispatchPendingCallback, and any other result calls fireStatsCallback
 * with a message naming the result. StatsTimeoutTask fails the request separately if
 * owner.statsCallback is still set when its delay ends. The store, unload, achievement,
 * leaderboard, player count and global stats events are only logged.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.codedisaster.steamworks.SteamID;
import com.codedisaster.steamworks.SteamLeaderboardEntriesHandle;
import com.codedisaster.steamworks.SteamLeaderboardHandle;
import com.codedisaster.steamworks.SteamResult;
import com.codedisaster.steamworks.SteamUserStatsCallback;
import com.elvovex.lib.boot.log.Log;

class SteamUserStatsListener implements SteamUserStatsCallback {

	
	// class members
	
	final SteamPlatform owner;
	
	
	// constructor
	
	SteamUserStatsListener(SteamPlatform owner) {
		this.owner = owner;
	}

	
	// public methods
	
	public void onUserStatsReceived(long gameId, SteamID steamIDUser, SteamResult result) {
		Log.debug("SteamUserStats.onUserStatsReceived: " + result);
		// Only OK counts as success; every other SteamResult value goes to fireStatsCallback with
		// its string form appended after "Steam: error receiving stats: ".
		if (result == SteamResult.OK) {
			owner.dispatchPendingCallback();
		} else {
			// in case of error, then fire stats callback
			owner.fireStatsCallback("Steam: error receiving stats: " + result);
		}
	}

	public void onUserStatsStored(long gameId, SteamResult result) {
		Log.debug("SteamUserStats.onUserStatsStored: this user's stats have been successfully saved!");
	}

	public void onUserStatsUnloaded(SteamID steamIDUser) {
		Log.debug("SteamUserStats.onUserStatsUnloaded: ther user's (steamID=" + steamIDUser + ") stats have been discarded.");
	}

	public void onUserAchievementStored(long gameId, boolean groupAchievement, String achievementName, int currentProgress, int maxProgress) {
		Log.debug("SteamUserStats.onUserAchievementStored: achievement successfully saved!");
	}

	public void onLeaderboardFindResult(SteamLeaderboardHandle leaderboardHandle, boolean found) {
		// NOTE: leaderboards are not used
		Log.debug("SteamUserStats.onLeaderboardFindResult: called but not used!");
	}

	public void onLeaderboardScoresDownloaded(SteamLeaderboardHandle leaderboardHandle, SteamLeaderboardEntriesHandle leaderboardEntriesHandle, int numEntries) {
		// NOTE: leaderboards are not used
		Log.debug("SteamUserStats.onLeaderboardScoresDownloaded: called but not used!");
	}

	public void onLeaderboardScoreUploaded(boolean success, SteamLeaderboardHandle leaderboardHandle, int score, boolean scoreChanged, int globalRankNew, int globalRankPrevious) {
		// NOTE: leaderboards are not used
		Log.debug("SteamUserStats.onLeaderboardScoreUploaded: called but not used!");
	}

	public void onNumberOfCurrentPlayersReceived(boolean success, int numPlayers) {
		Log.debug("SteamUserStats.onNumberOfCurrentPlayersReceived(" + success + ", " + numPlayers + "): called but not used!");
	}

	public void onGlobalStatsReceived(long gameId, SteamResult result) {
		Log.debug("SteamUserStats.onGlobalStatsReceived: called but not used!");
	}
}
