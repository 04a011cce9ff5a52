/*
 * Declares the game's achievement identifiers and registers them through the achievement daemon
 * with titles, descriptions, long values and icon names. create builds one Achievement per
 * identifier into a list, copies it into an array and passes it to register with the GAME category
 * and a new private instance. Each of the 25 id constants appears in exactly one create call, so
 * adding an achievement means adding both a constant and a matching entry.
 */
package com.elrefen.app.tutorial;

import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.service.state.AchievementDaemon;
import com.elvovex.lib.gear.ui.award.category.AchievementCategories;
import com.elvovex.lib.gear.ui.award.category.AchievementCategory;
import com.elvovex.lib.gear.ware.award.Achievement;
import com.elvovex.lib.gear.ware.award.AchievementId;
import com.elvovex.lib.gear.ware.award.AchievementType;

import java.util.ArrayList;
import java.util.List;

public final class AchievementDefinitions extends AchievementDaemon {

	// --- in-game achievement definition ---

	public static final AchievementCategory category = AchievementCategories.GAME;

	/**
	 * These ids are created as AchievementType.WORTH and use the five-argument create form, which
	 * has no image file name.
	 */
	public static final AchievementId worthLocalGamesBegun = new AchievementId("com_elrefen_app_user_rom_worth_local_games_begun");
	public static final AchievementId worthLocalGamesEnded = new AchievementId("com_elrefen_app_user_rom_worth_local_games_ended");
	public static final AchievementId worthLocalGameRank1 = new AchievementId("com_elrefen_app_user_rom_worth_local_game_rank_1");
	public static final AchievementId worthLocalGameRank2 = new AchievementId("com_elrefen_app_user_rom_worth_local_game_rank_2");
	public static final AchievementId worthLocalGameRank3 = new AchievementId("com_elrefen_app_user_rom_worth_local_game_rank_3");
	public static final AchievementId worthLocalGameKills = new AchievementId("com_elrefen_app_user_rom_worth_local_game_kills");

	/**
	 * These ids are created as AchievementType.AWARD and take a sixth argument naming an image
	 * file that matches the id suffix.
	 */
	public static final AchievementId awardPlayed01h = new AchievementId("com_elrefen_app_user_rom_award_total_played_01h");
	public static final AchievementId awardPlayed24h = new AchievementId("com_elrefen_app_user_rom_award_total_played_24h");
	public static final AchievementId awardLocalTutorial = new AchievementId("com_elrefen_app_user_rom_award_local_tutorial");
	public static final AchievementId awardLocalVictories01 = new AchievementId("com_elrefen_app_user_rom_award_local_victories_01");
	public static final AchievementId awardLocalVictories10 = new AchievementId("com_elrefen_app_user_rom_award_local_victories_10");
	public static final AchievementId awardLocalWinInhuman = new AchievementId("com_elrefen_app_user_rom_award_local_win_inhuman");
	public static final AchievementId awardLocalSparta = new AchievementId("com_elrefen_app_user_rom_award_local_sparta");
	public static final AchievementId awardLocalKill10 = new AchievementId("com_elrefen_app_user_rom_award_local_kill_10");
	public static final AchievementId awardLocalKill100 = new AchievementId("com_elrefen_app_user_rom_award_local_kill_100");
	public static final AchievementId awardLocalKill1000 = new AchievementId("com_elrefen_app_user_rom_award_local_kill_1000");

	/**
	 * Further single-player awards, registered the same way as AWARD entries with an image file.
	 */
	public static final AchievementId awardLocalExplorer = new AchievementId("com_elrefen_app_user_rom_award_local_explorer");
	public static final AchievementId awardLocalBridge = new AchievementId("com_elrefen_app_user_rom_award_local_bridge");
	public static final AchievementId awardLocalFertility = new AchievementId("com_elrefen_app_user_rom_award_local_fertility");
	public static final AchievementId awardLocalToughGuy = new AchievementId("com_elrefen_app_user_rom_award_local_tough_guy");
	public static final AchievementId awardLocalTerritory = new AchievementId("com_elrefen_app_user_rom_award_local_territory");
	public static final AchievementId awardLocalAiLover = new AchievementId("com_elrefen_app_user_rom_award_local_ai_lover");
	public static final AchievementId awardLocalAiHater = new AchievementId("com_elrefen_app_user_rom_award_local_ai_hater");

	/**
	 * Multiplayer awards; their image names use "extern" where the ids use "multi", so the file
	 * name cannot be derived from the id here.
	 */
	public static final AchievementId awardMultiPlayed = new AchievementId("com_elrefen_app_user_rom_award_multi_played");
	public static final AchievementId awardMultiVictories01 = new AchievementId("com_elrefen_app_user_rom_award_multi_victories_01");

	/**
	 * Private, so the only instances are those create builds and hands to register.
	 */
	private AchievementDefinitions() { }
	
	/**
	 * Returns the Holder produced by register; the notify callback is passed straight through to
	 * it.
	 */
	public final static Holder create(Callback notify) {
		// The initial capacity of 32 exceeds the 25 entries added below, so the list never grows
		// while it is filled.
		List<Achievement> achievements = new ArrayList<Achievement>(32);
		
		// WORTH entries pass the id, the type, a long value, a title string and a description
		// string; here the long values run from 1 for kills up to 50 for first place.
		achievements.add(Achievement.create(worthLocalGamesBegun, AchievementType.WORTH, 5L, "GamesCreated[i18n]: Games Created", "GamesCreatedAwardETC[i18n]: Total number of single player games created."));
		achievements.add(Achievement.create(worthLocalGamesEnded, AchievementType.WORTH, 5L, "GamesFinished[i18n]: Games Finished", "GamesFinishedAwardETC[i18n]: Total number of single player games finished."));
		achievements.add(Achievement.create(worthLocalGameRank1, AchievementType.WORTH, 50L, "FinishedIn1Place[i18n]: Finished in 1. Place", "FinishedIn1PlaceAwardETC[i18n]: Total number of single player 1. place finishes."));
		achievements.add(Achievement.create(worthLocalGameRank2, AchievementType.WORTH, 25L, "FinishedIn2Place[i18n]: Finished in 2. Place", "FinishedIn2PlaceAwardETC[i18n]: Total number of single player 2. place finishes."));
		achievements.add(Achievement.create(worthLocalGameRank3, AchievementType.WORTH, 10L, "FinishedIn3Place[i18n]: Finished in 3. Place", "FinishedIn3PlaceAwardETC[i18n]: Total number of single player 3. place finishes."));
		achievements.add(Achievement.create(worthLocalGameKills, AchievementType.WORTH, 1L, "TroopsEliminated[i18n]: Troops Eliminated", "TroopsEliminatedAwardETC[i18n]: Total number of troops eliminated."));
		// AWARD entries add an image file name as a sixth argument; their long values range from 5
		// for the tutorial up to 100.
		achievements.add(Achievement.create(awardPlayed01h, AchievementType.AWARD, 10L, "PlayedFor1h[i18n]: Played for 1h", "PlayedFor1hAwardETC[i18n]: Achievement for totally playing 1h or more.", "win_award_total_played_01h.png"));
		achievements.add(Achievement.create(awardPlayed24h, AchievementType.AWARD, 50L, "PlayedFor2h[i18n]: Played for 24h", "PlayedFor2hAwardETC[i18n]: Achievement for totally playing 24h or more.", "win_award_total_played_24h.png"));
		achievements.add(Achievement.create(awardLocalTutorial, AchievementType.AWARD, 5L, "TutorialCompleted[i18n]: Tutorial Completed", "TutorialCompletedAwardETC[i18n]: Achievement for completing the tutorial.", "win_award_local_tutorial.png"));
		achievements.add(Achievement.create(awardLocalVictories01, AchievementType.AWARD, 10L, "FirstGameWon[i18n]: First Game Won", "FirstGameWonAwardETC[i18n]: Achievement for a first single player game won.", "win_award_local_victories_01.png"));
		achievements.add(Achievement.create(awardLocalVictories10, AchievementType.AWARD, 100L, "TenGamesWon[i18n]: 10 Games Won", "TenGamesWonAwardETC[i18n]: Achievement for 10 single player games won.", "win_award_local_victories_10.png"));
		achievements.add(Achievement.create(awardLocalWinInhuman, AchievementType.AWARD, 100L, "InhumanVictory[i18n]: Inhuman Victory", "InhumanVictoryAwardETC[i18n]: Win against the Inhuman-AI.", "win_award_local_win_inhuman.png"));
		achievements.add(Achievement.create(awardLocalSparta, AchievementType.AWARD, 100L, "ThisIsSPARTA[i18n]: This is SPARTA", "ThisIsSPARTAAwardETC[i18n]: Win a game playing as Sparta.", "win_award_local_sparta.png"));
		achievements.add(Achievement.create(awardLocalKill10, AchievementType.AWARD, 10L, "TenKill[i18n]: 10 Kills", "TenKillAwardETC[i18n]: Eliminate 10 enemy units.", "win_award_local_kill_10.png"));
		achievements.add(Achievement.create(awardLocalKill100, AchievementType.AWARD, 25L, "HundredKills[i18n]: 100 Kills", "HundredKillsAwardETC[i18n]: Eliminate 100 enemy units.", "win_award_local_kill_100.png"));
		achievements.add(Achievement.create(awardLocalKill1000, AchievementType.AWARD, 100L, "ThousandKills[i18n]: 1000 Kills", "ThousandKillsAwardETC[i18n]: Eliminate 1000 enemy units.", "win_award_local_kill_1000.png"));
		// The 90% threshold exists only in the description text; this file registers the entry but
		// does not evaluate it.
		achievements.add(Achievement.create(awardLocalExplorer, AchievementType.AWARD, 100L, "Explorer[i18n]: Explorer", "ExplorerAwardETC[i18n]: Explore 90% or more of the map.", "win_award_local_explorer.png"));
		achievements.add(Achievement.create(awardLocalBridge, AchievementType.AWARD, 10L, "Pontiflex[i18n]: Pontiflex", "PontiflexAwardETC[i18n]: Build a bridge.", "win_award_local_bridge.png"));
		achievements.add(Achievement.create(awardLocalFertility, AchievementType.AWARD, 10L, "SexyTime[i18n]: Sexy Time", "SexyTimeAwardETC[i18n]: Hold a fertility festival in one of your settlements.", "win_award_local_fertility.png"));
		achievements.add(Achievement.create(awardLocalToughGuy, AchievementType.AWARD, 50L, "LitteToughGuy[i18n]: Little Tough Guy", "LitteToughGuyAwardETC[i18n]: Declare war against a much larger nation.", "win_award_local_tough_guy.png"));
		achievements.add(Achievement.create(awardLocalTerritory, AchievementType.AWARD, 100L, "TerritorialRuler[i18n]: Territorial Ruler", "TerritorialRulerAwardETC[i18n]: Hold 80% more of all the occupiable territory combined.", "win_award_local_territory.png"));
		achievements.add(Achievement.create(awardLocalAiLover, AchievementType.AWARD, 10L, "AILover[i18n]: AI Lover", "AILoverAwardETC[i18n]: Being very liked by the AI players.", "win_award_local_ai_lover.png"));
		achievements.add(Achievement.create(awardLocalAiHater, AchievementType.AWARD, 10L, "AILeastPopular[i18n]: AI's Least Popular", "AILeastPopularAwardETC[i18n]: Being very much hated by the AI players.", "win_award_local_ai_hater.png"));
		achievements.add(Achievement.create(awardMultiPlayed, AchievementType.AWARD, 10L, "MultiplayerPlay[i18n]: Multiplayer Play", "MultiplayerPlayAwardETC[i18n]: Playing the first multiplayer game.", "win_award_extern_played.png"));
		achievements.add(Achievement.create(awardMultiVictories01, AchievementType.AWARD, 100L, "MultiplayerVictory[i18n]: Multiplayer Victory", "MultiplayerVictoryAwardETC[i18n]: First multiplayer game won.", "win_award_extern_victories_01.png"));

		// The list is copied into an array sized exactly to its 25 elements, and register's Holder
		// is returned unchanged.
		return  AchievementDefinitions.register(notify, new AchievementDefinitions(),
			category,
			achievements.toArray(new Achievement[achievements.size()])
		);
	}

}
