/*
 * Reads the setup page's controls into one GameSettings object, builds a World with the chosen
 * objective, and passes it to the owner's listener to start the game. perform first runs the
 * custom-settings check and then the team validation. If either throws, it shows an error alert
 * and returns before any setting is written. It then copies toggle and dropdown values into the
 * settings and derives an Objective, a time-limit offset and a handicap offset. The owner's
 * session picks the path: a session with a core goes through network options and rating checks, a
 * session without a core starts single player, and no session starts hotseat with the chosen
 * seats.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.Updater;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.world.World;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.game.world.map.stats.UnitStats;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.Objective;
import com.brineno.app.objective.ObjectiveType;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.objective.PercentageObjective;
import com.brineno.app.objective.Ruler;
import com.brineno.app.objective.StartDiplomacy;
import com.brineno.app.objective.TeamAssignment;
import com.brineno.app.objective.TradeObjective;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.rating.check.RatingCheck;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.setup.data.options.PlayerSlots;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.gear.game.setup.widget.HotseatPlayers;
import com.elvovex.lib.gear.game.setup.widget.NetworkOptions;
import com.elvovex.lib.gear.game.setup.widget.OptionSet;
import com.elvovex.lib.gear.game.setup.widget.SessionChecker;

/*package*/class NewGameAction implements Action3 {

	/**
	 * The page that owns the controls; perform reads its session to pick the launch path and hands
	 * the result to its listener together with its game.
	 */
	final GameSetupPage owner;
	
	final SingleLineEdit titleSource;
	final Scenario gameSession;
	final SessionChecker sessionChecker;
	final TeamAssignment setup;

	/**
	 * Its selected index picks the start diplomacy: index 0 means none, and index n maps to
	 * StartDiplomacy.getValues()[n-1].
	 */
	final Dropdown goalSelector;
	
	final Toggle optionAllowPlayers;
	final Toggle optionAllowSpectators;
	/**
	 * Read three ways in perform: isEnabled, getLevel and isChecked each feed a different setting.
	 */
	final OptionSet optionAiEnabled;
	final Toggle optionRated;
	final Toggle optionBetting;
	final Toggle optionFogOfWar;
	final Toggle optionUnlimitedActions;
	final Toggle optionPublic;
	final Toggle optionCustomNations;
	final Toggle optionRandomStart;
	final Toggle optionTurnTimer;
	final Toggle optionFastMove;
	final Toggle optionSharedVision;
	final Toggle optionNeutralNations;
	final Toggle optionKingdomMode;
	final Toggle optionCampaign;
	final Toggle optionLimitedTurns;
	final Toggle optionDiplomacy;
	final Toggle optionTrading;
	final Toggle optionPeace;
	final Toggle optionAlliance;
	final Toggle optionTeams;
	final Toggle optionMapReveal;
	final Toggle optionHandicap;
	final Toggle optionSpeedRound;
	final Toggle optionSaveGame;
	final Toggle optionReplay;
	final Toggle optionChat;
	
	/**
	 * Holds ObjectiveType entries, or null, at the positions of turnLimitSelector's indices;
	 * perform casts the selected entry to ObjectiveType.
	 */
	final ObjectList nationList;
	
	/**
	 * Its selected index picks the nationList entry that decides the objective type.
	 */
	final Dropdown turnLimitSelector;
	/**
	 * For trade objectives it picks how the target province is chosen: 0 is random land, 1 is
	 * random owned land, and 2 or higher uses a unit-stats snapshot at the index minus 2.
	 */
	final Dropdown mapSizeSelector;
	/**
	 * For trade objectives, its selected index indexes TradeObjective.TURN_OPTIONS.
	 */
	final Dropdown startPositionSelector;
	/**
	 * May be null; then the time-limit offset stays 0.
	 */
	final Dropdown timeLimitSelector;
	final Dropdown handicapSelector;
	final NetworkOptions networkOptions;
	final HotseatPlayers hotseatPlayers;
	
	/**
	 * Only stores references; no control is read until perform, so the values used are the ones
	 * shown when the action runs.
	 */
	NewGameAction(final GameSetupPage owner, final SingleLineEdit titleSource, final Scenario gameSession,
			final SessionChecker sessionChecker,
			final TeamAssignment setup, final Dropdown goalSelector, 
			final Toggle optionAllowPlayers, final Toggle optionAllowSpectators, final OptionSet optionAiEnabled, final Toggle optionRated, final Toggle optionBetting, final Toggle optionFogOfWar, final Toggle optionUnlimitedActions,
			final Toggle optionPublic, final Toggle optionCustomNations, final Toggle optionRandomStart, final Toggle optionTurnTimer, final Toggle optionFastMove,
			final Toggle optionSharedVision, final Toggle optionNeutralNations, final Toggle optionKingdomMode, final Toggle optionCampaign, final Toggle optionLimitedTurns,
			final Toggle optionDiplomacy, final Toggle optionTrading, final Toggle optionPeace, final Toggle optionAlliance, final Toggle optionTeams,
			final Toggle optionMapReveal, final Toggle optionHandicap, final Toggle optionSpeedRound, final Toggle optionSaveGame, final Toggle optionReplay, final Toggle optionChat, final ObjectList nationList,
			final Dropdown turnLimitSelector, final Dropdown mapSizeSelector, final Dropdown startPositionSelector,
			final Dropdown timeLimitSelector, final Dropdown handicapSelector, final NetworkOptions networkOptions, final HotseatPlayers hotseatPlayers) {
		this.owner = owner;
		
		this.titleSource = titleSource;
		this.gameSession = gameSession;
		this.sessionChecker = sessionChecker;
		this.setup = setup;

		this.goalSelector = goalSelector;
		this.optionAllowPlayers = optionAllowPlayers;
		this.optionAllowSpectators = optionAllowSpectators;
		this.optionAiEnabled = optionAiEnabled;
		this.optionRated = optionRated;
		this.optionBetting = optionBetting;
		this.optionFogOfWar = optionFogOfWar;
		this.optionUnlimitedActions = optionUnlimitedActions;
		this.optionPublic = optionPublic;
		this.optionCustomNations = optionCustomNations;
		this.optionRandomStart = optionRandomStart;
		this.optionTurnTimer = optionTurnTimer;
		this.optionFastMove = optionFastMove;
		this.optionSharedVision = optionSharedVision;
		this.optionNeutralNations = optionNeutralNations;
		this.optionKingdomMode = optionKingdomMode;
		this.optionCampaign = optionCampaign;
		this.optionLimitedTurns = optionLimitedTurns;
		this.optionDiplomacy = optionDiplomacy;
		this.optionTrading = optionTrading;
		this.optionPeace = optionPeace;
		this.optionAlliance = optionAlliance;
		this.optionTeams = optionTeams;
		this.optionMapReveal = optionMapReveal;
		this.optionHandicap = optionHandicap;
		this.optionSpeedRound = optionSpeedRound;
		this.optionSaveGame = optionSaveGame;
		this.optionReplay = optionReplay;
		this.optionChat = optionChat;

		this.nationList = nationList;
		this.turnLimitSelector = turnLimitSelector;
		this.mapSizeSelector = mapSizeSelector;
		this.startPositionSelector = startPositionSelector;
		this.timeLimitSelector = timeLimitSelector;
		this.handicapSelector = handicapSelector;
		this.networkOptions = networkOptions;
		this.hotseatPlayers = hotseatPlayers;
	}
	
	@Override
	public void perform() {
		// Passed as null to every World.create call below.
		UserId gearConfig = null;
		// The trimmed title the user typed; every path uses it as the world name.
		String name = this.titleSource.getText().toString().trim();
		// description and icon stay null; only the networked path passes a message and an image in
		// their place.
		String description = null;
		Picture2 icon = null;

		// Every later step writes into this one object, which is then passed to World.create.
		GameSettings gearSettings = GameSettings.loadSettings(gameSession);

		// check any custom settings
		try {
			// A failing check stops the action before any setting has been changed.
			this.sessionChecker.check(gearSettings.getCache());
		} catch (Exception e) {
			Alerts.showError(e);
			return;
		}
		
		// validate team setup
		try {
			// The team setup must pass before settings are written; on failure the user sees the
			// error and nothing launches.
			this.setup.validate();
		} catch (Exception e) {
			Alerts.showError(e);
			return;
		}

		// apply start diplomacy settings
		StartDiplomacy diplomacy = goalSelector.getSelectedIndex() >= 1 ? StartDiplomacy.getValues()[goalSelector.getSelectedIndex()-1] : null;
		// Example: selected index 2 uses StartDiplomacy.getValues()[1], and index 0 passes null.
		gearSettings.setListener(diplomacy);
		
		// fix options based on special others
		gearSettings.setHapticFeedback(this.optionAllowPlayers.isChecked());
		// optionAllowSpectators may be null, in which case the value is false.
		gearSettings.setConfirmExit(this.optionAllowSpectators != null ? this.optionAllowSpectators.isChecked() : false);
		// Set to true no matter what any control shows.
		gearSettings.setAutoRepeat(true);
		gearSettings.setInvertAxis(this.optionAiEnabled.isEnabled());
		gearSettings.setTheme(this.optionAiEnabled.getLevel());
		
		// update local game settings
		gearSettings.setDebugMode(this.optionRated.isChecked());
		gearSettings.setSoundEnabled(this.optionBetting.isChecked());
		gearSettings.setMusicEnabled(this.optionFogOfWar.isChecked());
		gearSettings.setAnimationsEnabled(this.optionUnlimitedActions.isChecked());
		gearSettings.setTooltipsEnabled(this.optionPublic.isChecked());
		gearSettings.setConfirmMoves(this.optionCustomNations.isChecked());
		gearSettings.setAutoEndTurn(this.optionRandomStart.isChecked());
		gearSettings.setShowGrid(this.optionTurnTimer.isChecked());
		gearSettings.setShowNames(this.optionFastMove.isChecked());
		gearSettings.setShowArrows(this.optionSharedVision.isChecked());
		gearSettings.setShowFlags(this.optionNeutralNations.isChecked());
		gearSettings.setShowCities(this.optionKingdomMode.isChecked());
		gearSettings.setShowUnits(this.optionCampaign.isChecked());
		gearSettings.setShowTroops(this.optionLimitedTurns.isChecked());
		gearSettings.setShowBorders(this.optionDiplomacy.isChecked());
		gearSettings.setCompactView(this.optionTrading.isChecked());
		gearSettings.setLowDetail(this.optionPeace.isChecked());
		gearSettings.setFullScreen(this.optionAlliance.isChecked());
		gearSettings.setWidescreen(this.optionTeams.isChecked());
		gearSettings.setShowHelp(this.optionMapReveal.isChecked());
		gearSettings.setShowMinimap(this.optionHandicap.isChecked());
		gearSettings.setShowScores(this.optionSpeedRound.isChecked());
		gearSettings.setShowChat(this.optionSaveGame.isChecked());
		// A third reading of optionAiEnabled, its checked state, separate from the isEnabled and
		// getLevel values used above.
		gearSettings.setShowLog(this.optionAiEnabled.isChecked());
		gearSettings.setShowHistory(this.optionReplay.isChecked());
		gearSettings.setHideLabels(this.optionChat.isChecked());
		
		// game options
		Objective objective = null;
		// The objective type is the nationList entry at this selector's index; a null entry means
		// no objective, and a type not handled below throws.
		int goalIndex = this.turnLimitSelector.getSelectedIndex();
		ObjectiveType type = (ObjectiveType)this.nationList.get(goalIndex);
		if (type == null) {
			objective = null;
		} else if (type == ConquestObjective.TYPE) {
			objective = ConquestObjective.create();
		} else if (type == OccupationObjective.TYPE) {
			objective = OccupationObjective.create();
		} else if (type == PercentageObjective.TYPE) {
			objective = PercentageObjective.create();
		} else if (type == TradeObjective.TYPE) {
			int mapSizeIndex = this.mapSizeSelector.getSelectedIndex();
			Province wildProvince;
			// Index 0 picks uniformly among all land provinces, with the random index drawn below
			// selection.size().
			if (mapSizeIndex == 0) {
				// random pick among all playable provinces
				MapState map = this.gameSession.getGame().getTiles();
				// The capacity is the number of map items, which is the most that can pass the
				// filter.
				ObjectList selection = new ObjectList(map.getItemCount());
				for (int i = 0; i < map.getItemCount(); i++) {
					Province province = map.getItem(i);
					if (province.isLand()) selection.add(province);
				}
				wildProvince = (Province)selection.get( MathUtil.randomInt(selection.size()) );
			} else if (mapSizeIndex == 1) {
				// random pick among playable provinces with a nation, else among all playable ones
				MapState map = this.gameSession.getGame().getTiles();
				ObjectList selection = new ObjectList(map.getItemCount());
				for (int i = 0; i < map.getItemCount(); i++) {
					Province province = map.getItem(i);
					if (province.isLand() && province.hasOwner()) selection.add(province);
				}
				// If no land province has an owner, the empty list is refilled with all land
				// provinces so a pick can still be made; because it starts empty, no province
				// appears twice.
				if (selection.size() > 0) {
					wildProvince = (Province)selection.get( MathUtil.randomInt(selection.size()) );
				} else {
					for (int i = 0; i < map.getItemCount(); i++) {
						Province province = map.getItem(i);
						if (province.isLand()) selection.add(province);
					}
					wildProvince = (Province)selection.get( MathUtil.randomInt(selection.size()) );
				}
			} else {
				// Index 2 maps to snapshot 0, index 3 to snapshot 1, and so on; the target is that
				// snapshot's map location.
				wildProvince = UnitStats.getSnapshotWithProvince(this.gameSession.getGame(), mapSizeIndex-2).map.getLocation();
			}
			// startPositionSelector's index must stay within TradeObjective.TURN_OPTIONS.
			objective = TradeObjective.create(wildProvince, TradeObjective.TURN_OPTIONS[startPositionSelector.getSelectedIndex()]);
		} else if (type == Ruler.TYPE) {
			// A Ruler objective needs an active rule, so if none is set a 50-turn limit is
			// installed before the objective is created.
			if (!gearSettings.getCache().isRuleActive()) {
				gearSettings.getCache().setRule(TurnLimit.of(50L));
			}
			// create objective
			objective = Ruler.create(this.gameSession.getGame(), this.setup);
		} else {
			// Thrown outside any try block, so it propagates out of perform instead of being shown
			// in an alert.
			throw new RuntimeBootException("Goal type not implemented: " + type);
		}
		
		// selector index 0 keeps the default, 1..3 lower the value, higher indices raise it
		int timeLimit = 0;
		// Worked values: index 0 gives 0; indices 1 to 3 give -25, -50 and -75; index 4 gives 25
		// and index 5 gives 50.
		if (this.timeLimitSelector != null) {
			int index = this.timeLimitSelector.getSelectedIndex();
			if (index == 0) {
				timeLimit = 0;
			} else if (index <= 3) {
				timeLimit = -25 * index;
			} else {
				timeLimit = 25 * (index - 3);
			}
		}
		int handicap = 0;
		// Same shape as the time limit, but steps above index 3 are 50: index 2 gives -50, index 4
		// gives 50 and index 5 gives 100.
		int handicapIndex = this.handicapSelector.getSelectedIndex();
		if (handicapIndex == 0) {
			handicap = 0;
		} else if (handicapIndex <= 3) {
			handicap = -25 * handicapIndex;
		} else {
			handicap = 50 * (handicapIndex - 3);
		}
		
		// A session selects network or single player; no session selects hotseat.
		if (this.owner.session != null) {
			// A core means a networked game; everything inside the try either launches or ends in
			// an error alert.
			if (this.owner.session.getCore() != null) {
				try {
					// start with network parameters
					networkOptions.load(gearSettings.getCache());
					String title = networkOptions.getTitle();
					String message = networkOptions.getMessage();
					Picture2 image = networkOptions.getImage();
					int rating = networkOptions.getRating();
					String password = networkOptions.getPassword();
					// With two or more teams, a rated network game turns the debug-mode setting
					// off.
					if (this.setup.teamCount() >= 2) {
						if (networkOptions.isRated()) {
							gearSettings.setDebugMode(false);
						}
					}
					
					// create world
					World world = World.create(this.gameSession, gearConfig, name, message, image, gearSettings, objective);
					
					// now change based on special scenario settings
					Updater.applyPopulationChange(world, this.setup, timeLimit, handicap);
					
					// Counted as the game's config counts them (World.createConfig): the players with a
					// flag, and the teams only when any team is active (else null, not 0).
					long playerCount = world.countPlayersWithFlag();
					Long cityCount = world.countActiveProvince2() != 0 ? Long.valueOf(world.getProvince2Total()) : null;

					// get all game options
					GameSetupBase options = networkOptions.createOptions(playerCount, cityCount);
					// Its players and opponents decide below whether the rating checks apply.
					GameConfig gameSetup = networkOptions.getSetup();
					
					// These checks run after the world exists, because they ask the world whether it
					// is balanced. Exempt logins skip all of them.
					if (gameSetup.getPlayers().isRated() || gameSetup.getOpponents().hasProductRanks()) {
						// rated/betting required player rating check
						if (!RatingCheck.isExempt(BrineNoApp.getSettings().getManager().getHost().getLogon().getName())) {
							// additional requirements to play rated/betting mode
							if (!world.isActive()) {
								// The checks run in this order and the first failing one throws;
								// the catch below shows it as an alert, and the game is not
								// launched.
								throw new FullException("TheSelectedObjectiveXIsUnbalancedETC[i18n]: The selected objective \"{0}\" is unbalanced and cannot be used for rated or betting type games.", objective.toString());
							} else if (!this.setup.matchesGame()) {
								throw new FullException("CustomizedNationsPossiblyUnbalanceETC[i18n]: Your customized nations and teams are possibly unbalanced and cannot be used for rated or betting type games.");
							} else if (gearSettings.getAnimationsEnabled().booleanValue()) {
								// getAnimationsEnabled holds the optionUnlimitedActions state that
								// was set earlier.
								throw new FullException("CustomizedActionPointsUnbalancedETC[i18n]: Unlimited number of actions points cannot be used for rated or betting type games.");
							} else if (networkOptions.isPublic() && gearSettings.isFogOfWar()) {
								throw new FullException("PubliclyViewableNotPossibleETC[i18n]: Game cannot be set to publicly viewable unless it's either unrated or has fog of war turned off.");
							} 

						}
					}

					// The networked launch passes null players; the settings config comes from the
					// world under the scenario's name.
					this.owner.listener.launch(this.owner.game, world, password, title, rating, null, options, gameSetup, world.createConfig(this.gameSession.getName()));
				} catch (Exception e) {
					// Any failure in world creation, option building or the rating checks ends
					// here, so no game is launched.
					Alerts.showError(e);
				}
			} else {
				// With two or more teams, single player turns debug mode off without the rated
				// check used in the network path.
				if (this.setup.teamCount() >= 2) {
					gearSettings.setDebugMode(false);
				}
				// single player (no networking)
				World world = World.create(this.gameSession, gearConfig, name, description, icon, gearSettings, objective);
				// now change based on special scenario settings
				Updater.applyPopulationChange(world, this.setup, timeLimit, handicap);
				// send to the screen
				this.owner.listener.launch(this.owner.game, world, null, null, 0, null, null, null, world.createConfig(this.gameSession.getName()));
			}
		} else {
			// hotseat mode: need to now get players
			Seat[] gamePlayers = this.hotseatPlayers.getPlayers();
			// getInvertAxis holds the AI-enabled state set earlier from optionAiEnabled.isEnabled;
			// a single seat without AI is refused when isAllDiplomacyVisible is true.
			if (gamePlayers.length == 1 && !gearSettings.getInvertAxis() && this.gameSession.getGame().isAllDiplomacyVisible()) {
				// not allowed with just 1 player without AI
				Alerts.showMessage(Messages.translate("EnableAIBecauseOnly1NationETC[i18n]: You need to enable the AI, otherwise you will be the one and only nation in the game."));
				return;
			}
			// Example: three seats with two locked nations are refused before any world is
			// created.
			if (gamePlayers.length > this.setup.countLockedNations()) {
				// more players than slots
				Alerts.showMessage(Messages.translate("ToManyPlayersInHotseatETC[i18n]: You have selected more hotseat players than there are nations in the game."));
				return;
			}
			// The hotseat launch passes the seats and PlayerSlots sized to their count, but no
			// password, options or config.
			World world = World.create(this.gameSession, gearConfig, name, description, icon, gearSettings, objective);
			// now change based on special scenario settings
			Updater.applyPopulationChange(world, this.setup, timeLimit, handicap);
			// send to the screen
			this.owner.listener.launch(this.owner.game, world, null, null, 0, gamePlayers, PlayerSlots.forCount(gamePlayers.length), null, null);
		}
	}

}
