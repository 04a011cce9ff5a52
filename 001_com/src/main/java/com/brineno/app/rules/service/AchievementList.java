package com.brineno.app.rules.service;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.main.AppBase;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.gear.ware.achievement.AchievementManager;
import com.elvovex.lib.gear.ware.achievement.AchievementName;
import com.elvovex.lib.gear.ware.achievement.AwardLimit;
import com.elvovex.lib.loader.ResultHolder;

/**
 * The game's session hook: defines every achievement of the game and keeps the local statistics
 * and awards (values stored by the framework's achievement manager).
 */
public final class AchievementList extends AppBase {

	/**
	 * These id strings are the stored keys of player progress. Renaming one starts a new
	 * achievement, and progress stored under the old id is no longer found.
	 */
	public static final AchievementName gamesBegunKey = new AchievementName("com_brineno_app_worth_local_games_begun");
	public static final AchievementName gamesEndedKey = new AchievementName("com_brineno_app_worth_local_games_ended");
	public static final AchievementName localRank1Key = new AchievementName("com_brineno_app_worth_local_game_rank_1");
	public static final AchievementName localRank2Key = new AchievementName("com_brineno_app_worth_local_game_rank_2");
	public static final AchievementName localRank3Key = new AchievementName("com_brineno_app_worth_local_game_rank_3");
	public static final AchievementName localKillsKey = new AchievementName("com_brineno_app_worth_local_game_kills");

	/**
	 * Ids below are awards (counted to 1 at most); the ids above are counters.
	 */
	public static final AchievementName awardPlayed01hKey = new AchievementName("com_brineno_app_award_total_played_01h");
	public static final AchievementName awardPlayed24hKey = new AchievementName("com_brineno_app_award_total_played_24h");
	public static final AchievementName awardTutorialKey = new AchievementName("com_brineno_app_award_local_tutorial");
	public static final AchievementName awardVictories01Key = new AchievementName("com_brineno_app_award_local_victories_01");
	public static final AchievementName awardVictories10Key = new AchievementName("com_brineno_app_award_local_victories_10");
	public static final AchievementName awardInhumanWinKey = new AchievementName("com_brineno_app_award_local_win_inhuman");
	public static final AchievementName awardSpartaKey = new AchievementName("com_brineno_app_award_local_sparta");
	public static final AchievementName awardKill10Key = new AchievementName("com_brineno_app_award_local_kill_10");
	public static final AchievementName awardKill100Key = new AchievementName("com_brineno_app_award_local_kill_100");
	public static final AchievementName awardKill1000Key = new AchievementName("com_brineno_app_award_local_kill_1000");
	public static final AchievementName awardExplorerKey = new AchievementName("com_brineno_app_award_local_explorer");
	public static final AchievementName awardWatchTowerKey = new AchievementName("com_brineno_app_award_local_watch_tower");
	public static final AchievementName awardFertilityKey = new AchievementName("com_brineno_app_award_local_fertility");
	public static final AchievementName awardToughGuyKey = new AchievementName("com_brineno_app_award_local_tough_guy");
	public static final AchievementName awardTerritoryKey = new AchievementName("com_brineno_app_award_local_territory");
	public static final AchievementName awardAiLoverKey = new AchievementName("com_brineno_app_award_local_ai_lover");
	public static final AchievementName awardAiHaterKey = new AchievementName("com_brineno_app_award_local_ai_hater");
	public static final AchievementName awardBallotVoteKey = new AchievementName("com_brineno_app_award_local_ballot_vote");
	public static final AchievementName awardBallotMakeKey = new AchievementName("com_brineno_app_award_local_ballot_make");

	public static final AchievementName awardMultiPlayedKey = new AchievementName("com_brineno_app_award_multi_played");
	public static final AchievementName awardMultiVictories01Key = new AchievementName("com_brineno_app_award_multi_victories_01");

	private AchievementList() { }

	/**
	 * Loads the stored values of every achievement; the holder gets the session once loading has
	 * finished.
	 */
	public static ResultHolder create(Callback callback) {
		Achievement[] achievements = new Achievement[] {
			Achievement.create(gamesBegunKey, AwardLimit.WORTH, "GamesCreated[i18n]: Games Created"),
			Achievement.create(gamesEndedKey, AwardLimit.WORTH, "GamesFinished[i18n]: Games Finished"),
			Achievement.create(localRank1Key, AwardLimit.WORTH, "FinishedIn1Place[i18n]: Finished in 1. Place"),
			Achievement.create(localRank2Key, AwardLimit.WORTH, "FinishedIn2Place[i18n]: Finished in 2. Place"),
			Achievement.create(localRank3Key, AwardLimit.WORTH, "FinishedIn3Place[i18n]: Finished in 3. Place"),
			Achievement.create(localKillsKey, AwardLimit.WORTH, "TroopsEliminated[i18n]: Troops Eliminated"),
			Achievement.create(awardPlayed01hKey, AwardLimit.AWARD, "PlayedFor1h[i18n]: Played for 1h"),
			Achievement.create(awardPlayed24hKey, AwardLimit.AWARD, "PlayedFor24h[i18n]: Played for 24h"),
			Achievement.create(awardTutorialKey, AwardLimit.AWARD, "TutorialCompleted[i18n]: Tutorial Completed"),
			Achievement.create(awardVictories01Key, AwardLimit.AWARD, "FirstGameWon[i18n]: First Game Won"),
			Achievement.create(awardVictories10Key, AwardLimit.AWARD, "TenGamesWon[i18n]: 10 Games Won"),
			Achievement.create(awardInhumanWinKey, AwardLimit.AWARD, "InhumanVictory[i18n]: Inhuman Victory"),
			Achievement.create(awardSpartaKey, AwardLimit.AWARD, "ThisIsSPARTA[i18n]: This is SPARTA"),
			Achievement.create(awardKill10Key, AwardLimit.AWARD, "TenKill[i18n]: 10 Kills"),
			Achievement.create(awardKill100Key, AwardLimit.AWARD, "HundredKills[i18n]: 100 Kills"),
			Achievement.create(awardKill1000Key, AwardLimit.AWARD, "ThousandKills[i18n]: 1000 Kills"),
			Achievement.create(awardExplorerKey, AwardLimit.AWARD, "Explorer[i18n]: Explorer"),
			Achievement.create(awardWatchTowerKey, AwardLimit.AWARD, "WatchTower[i18n]: Watch Tower"),
			Achievement.create(awardFertilityKey, AwardLimit.AWARD, "FertilityFestival[i18n]: Fertility Festival"),
			Achievement.create(awardToughGuyKey, AwardLimit.AWARD, "LitteToughGuy[i18n]: Little Tough Guy"),
			Achievement.create(awardTerritoryKey, AwardLimit.AWARD, "TerritorialRuler[i18n]: Territorial Ruler"),
			Achievement.create(awardAiLoverKey, AwardLimit.AWARD, "AILover[i18n]: AI Lover"),
			Achievement.create(awardAiHaterKey, AwardLimit.AWARD, "AILeastPopular[i18n]: AI's Least Popular"),
			Achievement.create(awardBallotVoteKey, AwardLimit.AWARD, "BallotVote[i18n]: First Vote"),
			Achievement.create(awardBallotMakeKey, AwardLimit.AWARD, "BallotMake[i18n]: First Ballot"),
			Achievement.create(awardMultiPlayedKey, AwardLimit.AWARD, "MultiplayerPlay[i18n]: Multiplayer Play"),
			Achievement.create(awardMultiVictories01Key, AwardLimit.AWARD, "MultiplayerVictory[i18n]: Multiplayer Victory"),
		};
		return create(callback, new AchievementList(), achievements);
	}

	/** The stored value of an achievement (0 or 1 for an award). */
	public long getValue(AchievementName key) {
		return getAchievements().getValue(key);
	}

	/** Stores a value (kept between 0 and the limit of the achievement's kind). */
	public void setValue(AchievementName key, long value) {
		getAchievements().setValue(key, value);
	}

	/** Adds to the stored value. */
	public void addValue(AchievementName key, long add) {
		getAchievements().addValue(key, add);
	}

	/** The stored achievements, for listing them with their values. */
	public AchievementManager getAchievementManager() {
		return getAchievements();
	}

	/** Time the game was played, in milliseconds. */
	public long getPlayTime() {
		return getAchievements().getTime();
	}

	public void setPlayTime(long time) {
		getAchievements().setTime(time);
	}

}
