package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.game.world.map.stats.UnitStats;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.ObjectiveType;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.objective.PercentageObjective;
import com.brineno.app.objective.Ruler;
import com.brineno.app.objective.StartDiplomacy;
import com.brineno.app.objective.TeamAssignment;
import com.brineno.app.objective.TradeObjective;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.setup.widget.HotseatPlayers;
import com.elvovex.lib.gear.game.setup.widget.NetworkOptions;
import com.elvovex.lib.gear.game.setup.widget.OptionSet;
import com.elvovex.lib.gear.game.setup.widget.SessionChecker;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * The new game form for a chosen map: its title, then (once the map's scenario is loaded) the game
 * options and the start button. The game is created for the session's room when there is one
 * (online), else for this device (hotseat). Written from its callers (MenuListener, NewGameAction
 * and the form's listeners).
 */
final class GameSetupPage extends WeightedLinearLayout {

	/**
	 * The room's game actions of an online game; null for a hotseat game on this device.
	 */
	final GameManager session;
	/**
	 * The chosen map; released when the page is taken off the screen.
	 */
	final Realm game;
	/**
	 * Told to launch the created game.
	 */
	GameLauncher listener;

	/**
	 * The page content: the title, the loading placeholder (background), then the game options.
	 */
	final WeightedLinearLayout panel;
	Component background;

	GameSetupPage(GameManager session, Realm game, String title, PackId pack, ByteValue mapId) {
		super(Orientation.VERTICAL, 1);
		this.session = session;
		this.game = game;

		panel = new DismissOnHide(this, 4, game);
		panel.addChild(UiFactory.newCellMiddleLeft(new TextValue(title)));
		background = UiFactory.newCellMiddleCenter(new TextValue(Messages.translate("loading[i18n]: loading") + "..."));
		panel.addChild(background);
		addChild(panel, true);

		// load the map's scenario; MapSelectCallback then adds the game options
		BootController.systemInfo.runOnRenderThread(new MapSelectTask(this, pack, mapId));
	}

	void setListener(GameLauncher listener) {
		this.listener = listener;
	}

	/**
	 * Adds the game options of the loaded scenario and the start button to the content.
	 */
	void addGameOptions(WeightedLinearLayout content, Scenario scenario) {
		GameSettings settings = GameSettings.loadSettings(scenario);
		TeamAssignment teams = new TeamAssignment(scenario);
		boolean online = (session != null) && (session.getCore() != null);

		// game name
		SingleLineEdit titleEdit = new SingleLineEdit(scenario.getName() != null ? scenario.getName() : "", 64);
		content.addChild(row(Messages.translate("Name[i18n]: Name"), titleEdit));

		// start diplomacy: the scenario's own, then each fixed start
		StartDiplomacy[] starts = StartDiplomacy.getValues();
		Dropdown diplomacySelector = new Dropdown(starts.length + 1);
		diplomacySelector.add(Messages.translate("AsInScenario[i18n]: As in scenario"));
		diplomacySelector.setSelectedIndex(0);
		for (int i = 0; i < starts.length; i++) {
			diplomacySelector.add(starts[i].toString());
			if (starts[i] == settings.getListener()) {
				diplomacySelector.setSelectedIndex(i + 1);
			}
		}
		content.addChild(row(Messages.translate("StartDiplomacy[i18n]: Start Diplomacy"), diplomacySelector));

		// goal: none or one of the objective types
		ObjectList goals = new ObjectList(6);
		goals.add(null);
		goals.add(ConquestObjective.TYPE);
		goals.add(OccupationObjective.TYPE);
		goals.add(PercentageObjective.TYPE);
		goals.add(TradeObjective.TYPE);
		goals.add(Ruler.TYPE);
		Dropdown goalSelector = new Dropdown(goals.size());
		for (int i = 0; i < goals.size(); i++) {
			ObjectiveType type = (ObjectiveType)goals.get(i);
			goalSelector.add(type != null ? Messages.translate(type.getName()) : Messages.translate("None[i18n]: None"));
		}
		goalSelector.setSelectedIndex(0);
		content.addChild(row(Messages.translate("Goal[i18n]: Goal"), goalSelector));

		// the hold-a-province goal: which province (random, random owned, or a settlement) and
		// for how many turns
		int settlements = UnitStats.countWithProvince(scenario.getGame());
		Dropdown provinceSelector = new Dropdown(settlements + 2);
		provinceSelector.add(Messages.translate("Random[i18n]: Random"));
		provinceSelector.add(Messages.translate("RandomOwned[i18n]: Random (owned)"));
		for (int i = 0; i < settlements; i++) {
			provinceSelector.add(UnitStats.getSnapshotWithProvince(scenario.getGame(), i).getText());
		}
		provinceSelector.setSelectedIndex(0);
		Dropdown turnsSelector = new Dropdown(TradeObjective.TURN_OPTIONS.length);
		for (int i = 0; i < TradeObjective.TURN_OPTIONS.length; i++) {
			turnsSelector.add(Messages.translateFormat("XTurns[i18n]: {0} Turns", TradeObjective.TURN_OPTIONS[i]));
		}
		turnsSelector.setSelectedIndex(0);
		WeightedLinearLayout holdOptions = UiFactory.newVerticalStripSized(2);
		holdOptions.addChild(row(Messages.translate("Province[i18n]: Province"), provinceSelector));
		holdOptions.addChild(row(Messages.translate("HoldFor[i18n]: Hold for"), turnsSelector));
		holdOptions.setVisibility(Visibility.INVISIBLE_GONE);
		goalSelector.setListener(new VisibilityUpdater(this, goals, goalSelector, holdOptions));
		content.addChild(holdOptions);

		// game length
		SessionChecker sessionChecker = new SessionChecker(TradeObjective.TURN_OPTIONS, settings.getCache().getRule());
		content.addChild(sessionChecker);

		// the scenario changes NewGameAction passes to Updater.applyPopulationChange: city territory
		// (25% steps) and gold (cash and unit bonuses; down in 25% steps, up in 50% steps)
		Dropdown timeLimitSelector = new Dropdown(8);
		Dropdown handicapSelector = new Dropdown(8);
		timeLimitSelector.add(Messages.translate("Default[i18n]: Default"));
		handicapSelector.add(Messages.translate("Default[i18n]: Default"));
		for (int i = 1; i <= 3; i++) {
			timeLimitSelector.add("-" + (25 * i) + "%");
			handicapSelector.add("-" + (25 * i) + "%");
		}
		for (int i = 1; i <= 4; i++) {
			timeLimitSelector.add("+" + (25 * i) + "%");
			handicapSelector.add("+" + (50 * i) + "%");
		}
		timeLimitSelector.setSelectedIndex(0);
		handicapSelector.setSelectedIndex(0);
		content.addChild(row(Messages.translate("CityTerritory[i18n]: City Territory"), timeLimitSelector));
		content.addChild(row(Messages.translate("Gold[i18n]: Gold"), handicapSelector));

		// AI
		OptionSet optionAiEnabled = new OptionSet(Messages.translate("AI[i18n]: AI"), Messages.translate("AILog[i18n]: AI Log"),
				isOn(settings.getInvertAxis()), settings.getTheme(), isOn(settings.getShowLog()));
		content.addChild(optionAiEnabled);

		// rules, labelled by what each setting does in the game where known (GameSettings,
		// WorldDigester)
		Toggle optionAllowPlayers = toggle(content, "AllowPlayers[i18n]: Allow Players", settings.getHapticFeedback());
		Toggle optionAllowSpectators = toggle(content, "AllowSpectators[i18n]: Allow Spectators", settings.getConfirmExit());
		Toggle optionRated = toggle(content, "Rated[i18n]: Rated", settings.getDebugMode());
		Toggle optionBetting = toggle(content, "Betting[i18n]: Betting", settings.getSoundEnabled());
		Toggle optionFogOfWar = toggle(content, "FogOfWar[i18n]: Fog of War", settings.getMusicEnabled());
		Toggle optionUnlimitedActions = toggle(content, "UnlimitedActions[i18n]: Unlimited Actions", settings.getAnimationsEnabled());
		Toggle optionPublic = toggle(content, "CommandoUnitRuler[i18n]: Commando Unit (Ruler)", settings.getTooltipsEnabled());
		Toggle optionCustomNations = toggle(content, "CustomNations[i18n]: Custom Nations", settings.getConfirmMoves());
		Toggle optionRandomStart = toggle(content, "WatchTowers[i18n]: Watch Towers", settings.getAutoEndTurn());
		Toggle optionTurnTimer = toggle(content, "Diplomacy[i18n]: Diplomacy", settings.getShowGrid());
		Toggle optionFastMove = toggle(content, "FastMove[i18n]: Fast Move", settings.getShowNames());
		Toggle optionSharedVision = toggle(content, "AssetTrading[i18n]: Asset Trading", settings.getShowArrows());
		Toggle optionNeutralNations = toggle(content, "ProvinceTrading[i18n]: Province Trading", settings.getShowFlags());
		Toggle optionKingdomMode = toggle(content, "KingdomMode[i18n]: Kingdom Mode", settings.getShowCities());
		Toggle optionCampaign = toggle(content, "Campaign[i18n]: Campaign", settings.getShowUnits());
		Toggle optionLimitedTurns = toggle(content, "LimitedTurns[i18n]: Limited Turns", settings.getShowTroops());
		Toggle optionDiplomacy = toggle(content, "Borders[i18n]: Borders", settings.getShowBorders());
		Toggle optionTrading = toggle(content, "OpenTravelFriendly[i18n]: Open Travel (Friendly)", settings.getCompactView());
		Toggle optionPeace = toggle(content, "OpenTravelFriendlyRuler[i18n]: Open Travel (Friendly Ruler)", settings.getLowDetail());
		Toggle optionAlliance = toggle(content, "OpenTravelOther[i18n]: Open Travel (Other)", settings.getFullScreen());
		Toggle optionTeams = toggle(content, "OpenTravelOtherRuler[i18n]: Open Travel (Other Ruler)", settings.getWidescreen());
		Toggle optionMapReveal = toggle(content, "OpenTravelPenalty[i18n]: Open Travel Penalty", settings.getShowHelp());
		Toggle optionHandicap = toggle(content, "Minimap[i18n]: Minimap", settings.getShowMinimap());
		Toggle optionSpeedRound = toggle(content, "Scores[i18n]: Scores", settings.getShowScores());
		Toggle optionSaveGame = toggle(content, "Chat[i18n]: Chat", settings.getShowChat());
		Toggle optionReplay = toggle(content, "Happiness[i18n]: Happiness", settings.getShowHistory());
		Toggle optionChat = toggle(content, "MilitaryUpkeep[i18n]: Military Upkeep", settings.getHideLabels());
		// custom nations only count while the commando unit (ruler) is on (WorldDigester bit 4)
		optionPublic.setListener(new VisibilityBinding(this, optionCustomNations, optionPublic));
		optionCustomNations.setVisibility(optionPublic.isChecked() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

		// nations and teams
		Handle customize = new Handle("  " + Messages.translate("Customize[i18n]: Customize") + "... (" + teams.countLockedNations() + ")");
		customize.setListener(new CustomizeMenuAction(this, customize, teams));
		content.addChild(UiFactory.newCellMiddleLeft(customize));

		// online options or hotseat players
		NetworkOptions networkOptions = null;
		HotseatPlayers hotseatPlayers = null;
		if (online) {
			networkOptions = new NetworkOptions(scenario.getName());
			ShadowedPanel box = new ShadowedPanel(this, 1);
			box.addChild(networkOptions);
			content.addChild(box);
		} else if (session == null) {
			hotseatPlayers = new HotseatPlayers(teams.countLockedNations());
			content.addChild(hotseatPlayers);
		}

		// start
		NewGameAction start = new NewGameAction(this, titleEdit, scenario, sessionChecker, teams, diplomacySelector,
				optionAllowPlayers, optionAllowSpectators, optionAiEnabled, optionRated, optionBetting, optionFogOfWar, optionUnlimitedActions,
				optionPublic, optionCustomNations, optionRandomStart, optionTurnTimer, optionFastMove,
				optionSharedVision, optionNeutralNations, optionKingdomMode, optionCampaign, optionLimitedTurns,
				optionDiplomacy, optionTrading, optionPeace, optionAlliance, optionTeams,
				optionMapReveal, optionHandicap, optionSpeedRound, optionSaveGame, optionReplay, optionChat, goals,
				goalSelector, provinceSelector, turnsSelector,
				timeLimitSelector, handicapSelector, networkOptions, hotseatPlayers);
		content.addChild(UiFactory.newCellMiddleCenter(UiFactory.newGrid(new MenuButton(MenuButtonStyle.PLAY).setAction(start), 72, 50)));
	}

	private static boolean isOn(Boolean value) {
		return value != null && value.booleanValue();
	}

	private static Toggle toggle(WeightedLinearLayout content, String label, Boolean value) {
		Toggle toggle = new Toggle();
		toggle.setLabel(Messages.translate(label));
		toggle.setChecked(isOn(value));
		content.addChild(UiFactory.newCellMiddleLeft(toggle));
		return toggle;
	}

	private static WeightedLinearLayout row(String label, Component field) {
		return UiFactory.newSpannedRow(".-", UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(new TextValue(label + ": ")), 140), field);
	}

}
