package com.brineno.app.rules.service;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.gear.app.main.AbstractSettings;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.locale.ToggleChoice;

/**
 * The game's user preferences: the framework settings plus what the game's settings panel edits -
 * display and control options, which events are shown, the animation speed, the shortcut keys
 * and the defaults for newly created games. They are read and written with the other
 * preferences (readExtra/writeExtra), and each setter stores them at once (save2) as the framework's
 * setters do; the app loads them with create(callback).
 */
public final class Settings extends AbstractSettings {

	// shortcut keys (default keys the user can map to others with setKeyMapping)
	public static final Key KEY_OPEN_MENU = Key.MENU;
	public static final Key KEY_INAUGURATION_PARTY = Key.I;
	public static final Key KEY_HAPPINESS_FESTIVAL = Key.H;
	public static final Key KEY_FERTILITY_FESTIVAL = Key.F;

	private boolean tileColoringRelations = true;
	private boolean tileColoringFogOfWar = true;
	private boolean inputPopupInfo = true;
	private boolean settlementNames = true;
	private boolean settlementInfo = true;
	private boolean alwaysConfirmEndTurn = false;
	private boolean movementAutoSelect = true;
	private boolean governorsByDefault = false;
	private boolean minifiedOptions = false;
	private boolean inputSlider = false;
	private boolean fastAiUpdates = false;
	private boolean reducedMotion = false;
	private boolean eventsShowPersonalBattles = true;
	private boolean eventsShowPersonalMoves = true;
	private boolean eventsShowPersonalMovesConquest = true;
	private boolean eventsShowPersonalDeclarationsOfWar = true;
	private boolean eventsShowPersonalWarsThatEnded = true;
	private boolean eventsShowPersonalDiplomacy = true;
	private boolean eventsShowPersonalTradesSupport = true;
	private boolean eventsShowEnemyIntrusions = true;
	private boolean eventsShowEnemyBattles = true;
	private boolean eventsShowEnemyMoves = true;
	private boolean eventsShowEnemyMovesConquest = true;
	private boolean eventsShowEnemyDeclarationsOfWar = true;
	private boolean eventsShowEnemyWarsThatEnded = true;
	private boolean eventsShowEnemyCaptures = true;
	private boolean eventsShowEnemyDeaths = true;
	private boolean eventsShowEnemyTrades = true;
	private boolean eventsShowProtectorateBattles = true;
	private boolean eventsShowProtectorateMoves = true;
	private boolean eventsShowProtectorateMovesConquest = true;
	private boolean eventsShowProtectorateDeclarationsOfWar = true;
	private boolean eventsShowProtectorateWarsThatEnded = true;
	private boolean eventsShowProtectorateCaptures = true;
	private boolean eventsShowProtectorateDeaths = true;
	private boolean eventsShowProtectorateTrades = true;
	private boolean eventsShowAllianceBattles = true;
	private boolean eventsShowAllianceMoves = true;
	private boolean eventsShowAllianceMovesConquest = true;
	private boolean eventsShowAllianceDeclarationsOfWar = true;
	private boolean eventsShowAllianceWarsThatEnded = true;
	private boolean eventsShowAllianceCaptures = true;
	private boolean eventsShowAllianceDeaths = true;
	private boolean eventsShowAllianceTrades = true;
	private boolean eventsShowProtectorBattles = true;
	private boolean eventsShowProtectorMoves = true;
	private boolean eventsShowProtectorMovesConquest = true;
	private boolean eventsShowProtectorDeclarationsOfWar = true;
	private boolean eventsShowProtectorWarsThatEnded = true;
	private boolean eventsShowProtectorCaptures = true;
	private boolean eventsShowProtectorDeaths = true;
	private boolean eventsShowProtectorTrades = true;
	private boolean eventsShowOtherBattles = true;
	private boolean eventsShowOtherMoves = true;
	private boolean eventsShowOtherMovesConquest = true;
	private boolean eventsShowOtherDeclarationsOfWar = true;
	private boolean eventsShowOtherWarsThatEnded = true;
	private boolean eventsShowOtherCaptures = true;
	private boolean eventsShowOtherDeaths = true;
	private boolean eventsShowOtherTrades = true;
	private boolean eventsShowWeatherInfo = true;
	private boolean eventsShowDroughts = true;

	private float animationSpeed = 1.0f;

	// default difficulty of new games, null = the game's default
	private AiLevel difficulty = null;

	// defaults of new games
	private ToggleChoice commandoUnit = ToggleChoice.DEF;
	private ToggleChoice commandoUnitCapture = ToggleChoice.DEF;
	private ToggleChoice openTravelFriendly = ToggleChoice.DEF;
	private ToggleChoice openTravelFriendlyRuler = ToggleChoice.DEF;
	private ToggleChoice openTravelOther = ToggleChoice.DEF;
	private ToggleChoice openTravelOtherRuler = ToggleChoice.DEF;
	private ToggleChoice openTravelPenalty = ToggleChoice.DEF;
	private ToggleChoice happiness = ToggleChoice.DEF;
	private ToggleChoice randomEvents = ToggleChoice.DEF;

	private Settings() {
		super(false, false);
	}

	/**
	 * Loads the stored preferences (defaults where none are stored); the callback gets the
	 * settings once they are read.
	 */
	public static ResultHolder create(Callback callback) {
		return loadSettings(callback, new Settings());
	}

	@Override
	protected void readExtra(TypedProperties data) {
		tileColoringRelations = data.getBoolean("tile_coloring_relations", tileColoringRelations);
		tileColoringFogOfWar = data.getBoolean("tile_coloring_fog_of_war", tileColoringFogOfWar);
		inputPopupInfo = data.getBoolean("input_popup_info", inputPopupInfo);
		settlementNames = data.getBoolean("settlement_names", settlementNames);
		settlementInfo = data.getBoolean("settlement_info", settlementInfo);
		alwaysConfirmEndTurn = data.getBoolean("always_confirm_end_turn", alwaysConfirmEndTurn);
		movementAutoSelect = data.getBoolean("movement_auto_select", movementAutoSelect);
		governorsByDefault = data.getBoolean("governors_by_default", governorsByDefault);
		minifiedOptions = data.getBoolean("minified_options", minifiedOptions);
		inputSlider = data.getBoolean("input_slider", inputSlider);
		fastAiUpdates = data.getBoolean("fast_ai_updates", fastAiUpdates);
		reducedMotion = data.getBoolean("reduced_motion", reducedMotion);
		eventsShowPersonalBattles = data.getBoolean("events_show_personal_battles", eventsShowPersonalBattles);
		eventsShowPersonalMoves = data.getBoolean("events_show_personal_moves", eventsShowPersonalMoves);
		eventsShowPersonalMovesConquest = data.getBoolean("events_show_personal_moves_conquest", eventsShowPersonalMovesConquest);
		eventsShowPersonalDeclarationsOfWar = data.getBoolean("events_show_personal_declarations_of_war", eventsShowPersonalDeclarationsOfWar);
		eventsShowPersonalWarsThatEnded = data.getBoolean("events_show_personal_wars_that_ended", eventsShowPersonalWarsThatEnded);
		eventsShowPersonalDiplomacy = data.getBoolean("events_show_personal_diplomacy", eventsShowPersonalDiplomacy);
		eventsShowPersonalTradesSupport = data.getBoolean("events_show_personal_trades_support", eventsShowPersonalTradesSupport);
		eventsShowEnemyIntrusions = data.getBoolean("events_show_enemy_intrusions", eventsShowEnemyIntrusions);
		eventsShowEnemyBattles = data.getBoolean("events_show_enemy_battles", eventsShowEnemyBattles);
		eventsShowEnemyMoves = data.getBoolean("events_show_enemy_moves", eventsShowEnemyMoves);
		eventsShowEnemyMovesConquest = data.getBoolean("events_show_enemy_moves_conquest", eventsShowEnemyMovesConquest);
		eventsShowEnemyDeclarationsOfWar = data.getBoolean("events_show_enemy_declarations_of_war", eventsShowEnemyDeclarationsOfWar);
		eventsShowEnemyWarsThatEnded = data.getBoolean("events_show_enemy_wars_that_ended", eventsShowEnemyWarsThatEnded);
		eventsShowEnemyCaptures = data.getBoolean("events_show_enemy_captures", eventsShowEnemyCaptures);
		eventsShowEnemyDeaths = data.getBoolean("events_show_enemy_deaths", eventsShowEnemyDeaths);
		eventsShowEnemyTrades = data.getBoolean("events_show_enemy_trades", eventsShowEnemyTrades);
		eventsShowProtectorateBattles = data.getBoolean("events_show_protectorate_battles", eventsShowProtectorateBattles);
		eventsShowProtectorateMoves = data.getBoolean("events_show_protectorate_moves", eventsShowProtectorateMoves);
		eventsShowProtectorateMovesConquest = data.getBoolean("events_show_protectorate_moves_conquest", eventsShowProtectorateMovesConquest);
		eventsShowProtectorateDeclarationsOfWar = data.getBoolean("events_show_protectorate_declarations_of_war", eventsShowProtectorateDeclarationsOfWar);
		eventsShowProtectorateWarsThatEnded = data.getBoolean("events_show_protectorate_wars_that_ended", eventsShowProtectorateWarsThatEnded);
		eventsShowProtectorateCaptures = data.getBoolean("events_show_protectorate_captures", eventsShowProtectorateCaptures);
		eventsShowProtectorateDeaths = data.getBoolean("events_show_protectorate_deaths", eventsShowProtectorateDeaths);
		eventsShowProtectorateTrades = data.getBoolean("events_show_protectorate_trades", eventsShowProtectorateTrades);
		eventsShowAllianceBattles = data.getBoolean("events_show_alliance_battles", eventsShowAllianceBattles);
		eventsShowAllianceMoves = data.getBoolean("events_show_alliance_moves", eventsShowAllianceMoves);
		eventsShowAllianceMovesConquest = data.getBoolean("events_show_alliance_moves_conquest", eventsShowAllianceMovesConquest);
		eventsShowAllianceDeclarationsOfWar = data.getBoolean("events_show_alliance_declarations_of_war", eventsShowAllianceDeclarationsOfWar);
		eventsShowAllianceWarsThatEnded = data.getBoolean("events_show_alliance_wars_that_ended", eventsShowAllianceWarsThatEnded);
		eventsShowAllianceCaptures = data.getBoolean("events_show_alliance_captures", eventsShowAllianceCaptures);
		eventsShowAllianceDeaths = data.getBoolean("events_show_alliance_deaths", eventsShowAllianceDeaths);
		eventsShowAllianceTrades = data.getBoolean("events_show_alliance_trades", eventsShowAllianceTrades);
		eventsShowProtectorBattles = data.getBoolean("events_show_protector_battles", eventsShowProtectorBattles);
		eventsShowProtectorMoves = data.getBoolean("events_show_protector_moves", eventsShowProtectorMoves);
		eventsShowProtectorMovesConquest = data.getBoolean("events_show_protector_moves_conquest", eventsShowProtectorMovesConquest);
		eventsShowProtectorDeclarationsOfWar = data.getBoolean("events_show_protector_declarations_of_war", eventsShowProtectorDeclarationsOfWar);
		eventsShowProtectorWarsThatEnded = data.getBoolean("events_show_protector_wars_that_ended", eventsShowProtectorWarsThatEnded);
		eventsShowProtectorCaptures = data.getBoolean("events_show_protector_captures", eventsShowProtectorCaptures);
		eventsShowProtectorDeaths = data.getBoolean("events_show_protector_deaths", eventsShowProtectorDeaths);
		eventsShowProtectorTrades = data.getBoolean("events_show_protector_trades", eventsShowProtectorTrades);
		eventsShowOtherBattles = data.getBoolean("events_show_other_battles", eventsShowOtherBattles);
		eventsShowOtherMoves = data.getBoolean("events_show_other_moves", eventsShowOtherMoves);
		eventsShowOtherMovesConquest = data.getBoolean("events_show_other_moves_conquest", eventsShowOtherMovesConquest);
		eventsShowOtherDeclarationsOfWar = data.getBoolean("events_show_other_declarations_of_war", eventsShowOtherDeclarationsOfWar);
		eventsShowOtherWarsThatEnded = data.getBoolean("events_show_other_wars_that_ended", eventsShowOtherWarsThatEnded);
		eventsShowOtherCaptures = data.getBoolean("events_show_other_captures", eventsShowOtherCaptures);
		eventsShowOtherDeaths = data.getBoolean("events_show_other_deaths", eventsShowOtherDeaths);
		eventsShowOtherTrades = data.getBoolean("events_show_other_trades", eventsShowOtherTrades);
		eventsShowWeatherInfo = data.getBoolean("events_show_weather_info", eventsShowWeatherInfo);
		eventsShowDroughts = data.getBoolean("events_show_droughts", eventsShowDroughts);
		animationSpeed = data.getFloat("animation_speed", animationSpeed);
		String level = data.get("difficulty", null);
		difficulty = null;
		for (int i = 0; i < AiLevel.list().length; i++) {
			if (AiLevel.list()[i].name().equals(level)) {
				difficulty = AiLevel.list()[i];
			}
		}
		commandoUnit = ToggleChoice.parse(data.get("commando_unit", null));
		commandoUnitCapture = ToggleChoice.parse(data.get("commando_unit_capture", null));
		openTravelFriendly = ToggleChoice.parse(data.get("open_travel_friendly", null));
		openTravelFriendlyRuler = ToggleChoice.parse(data.get("open_travel_friendly_ruler", null));
		openTravelOther = ToggleChoice.parse(data.get("open_travel_other", null));
		openTravelOtherRuler = ToggleChoice.parse(data.get("open_travel_other_ruler", null));
		openTravelPenalty = ToggleChoice.parse(data.get("open_travel_penalty", null));
		happiness = ToggleChoice.parse(data.get("happiness", null));
		randomEvents = ToggleChoice.parse(data.get("random_events", null));
	}

	@Override
	protected void writeExtra(TypedProperties data) {
		data.setBoolean("tile_coloring_relations", tileColoringRelations);
		data.setBoolean("tile_coloring_fog_of_war", tileColoringFogOfWar);
		data.setBoolean("input_popup_info", inputPopupInfo);
		data.setBoolean("settlement_names", settlementNames);
		data.setBoolean("settlement_info", settlementInfo);
		data.setBoolean("always_confirm_end_turn", alwaysConfirmEndTurn);
		data.setBoolean("movement_auto_select", movementAutoSelect);
		data.setBoolean("governors_by_default", governorsByDefault);
		data.setBoolean("minified_options", minifiedOptions);
		data.setBoolean("input_slider", inputSlider);
		data.setBoolean("fast_ai_updates", fastAiUpdates);
		data.setBoolean("reduced_motion", reducedMotion);
		data.setBoolean("events_show_personal_battles", eventsShowPersonalBattles);
		data.setBoolean("events_show_personal_moves", eventsShowPersonalMoves);
		data.setBoolean("events_show_personal_moves_conquest", eventsShowPersonalMovesConquest);
		data.setBoolean("events_show_personal_declarations_of_war", eventsShowPersonalDeclarationsOfWar);
		data.setBoolean("events_show_personal_wars_that_ended", eventsShowPersonalWarsThatEnded);
		data.setBoolean("events_show_personal_diplomacy", eventsShowPersonalDiplomacy);
		data.setBoolean("events_show_personal_trades_support", eventsShowPersonalTradesSupport);
		data.setBoolean("events_show_enemy_intrusions", eventsShowEnemyIntrusions);
		data.setBoolean("events_show_enemy_battles", eventsShowEnemyBattles);
		data.setBoolean("events_show_enemy_moves", eventsShowEnemyMoves);
		data.setBoolean("events_show_enemy_moves_conquest", eventsShowEnemyMovesConquest);
		data.setBoolean("events_show_enemy_declarations_of_war", eventsShowEnemyDeclarationsOfWar);
		data.setBoolean("events_show_enemy_wars_that_ended", eventsShowEnemyWarsThatEnded);
		data.setBoolean("events_show_enemy_captures", eventsShowEnemyCaptures);
		data.setBoolean("events_show_enemy_deaths", eventsShowEnemyDeaths);
		data.setBoolean("events_show_enemy_trades", eventsShowEnemyTrades);
		data.setBoolean("events_show_protectorate_battles", eventsShowProtectorateBattles);
		data.setBoolean("events_show_protectorate_moves", eventsShowProtectorateMoves);
		data.setBoolean("events_show_protectorate_moves_conquest", eventsShowProtectorateMovesConquest);
		data.setBoolean("events_show_protectorate_declarations_of_war", eventsShowProtectorateDeclarationsOfWar);
		data.setBoolean("events_show_protectorate_wars_that_ended", eventsShowProtectorateWarsThatEnded);
		data.setBoolean("events_show_protectorate_captures", eventsShowProtectorateCaptures);
		data.setBoolean("events_show_protectorate_deaths", eventsShowProtectorateDeaths);
		data.setBoolean("events_show_protectorate_trades", eventsShowProtectorateTrades);
		data.setBoolean("events_show_alliance_battles", eventsShowAllianceBattles);
		data.setBoolean("events_show_alliance_moves", eventsShowAllianceMoves);
		data.setBoolean("events_show_alliance_moves_conquest", eventsShowAllianceMovesConquest);
		data.setBoolean("events_show_alliance_declarations_of_war", eventsShowAllianceDeclarationsOfWar);
		data.setBoolean("events_show_alliance_wars_that_ended", eventsShowAllianceWarsThatEnded);
		data.setBoolean("events_show_alliance_captures", eventsShowAllianceCaptures);
		data.setBoolean("events_show_alliance_deaths", eventsShowAllianceDeaths);
		data.setBoolean("events_show_alliance_trades", eventsShowAllianceTrades);
		data.setBoolean("events_show_protector_battles", eventsShowProtectorBattles);
		data.setBoolean("events_show_protector_moves", eventsShowProtectorMoves);
		data.setBoolean("events_show_protector_moves_conquest", eventsShowProtectorMovesConquest);
		data.setBoolean("events_show_protector_declarations_of_war", eventsShowProtectorDeclarationsOfWar);
		data.setBoolean("events_show_protector_wars_that_ended", eventsShowProtectorWarsThatEnded);
		data.setBoolean("events_show_protector_captures", eventsShowProtectorCaptures);
		data.setBoolean("events_show_protector_deaths", eventsShowProtectorDeaths);
		data.setBoolean("events_show_protector_trades", eventsShowProtectorTrades);
		data.setBoolean("events_show_other_battles", eventsShowOtherBattles);
		data.setBoolean("events_show_other_moves", eventsShowOtherMoves);
		data.setBoolean("events_show_other_moves_conquest", eventsShowOtherMovesConquest);
		data.setBoolean("events_show_other_declarations_of_war", eventsShowOtherDeclarationsOfWar);
		data.setBoolean("events_show_other_wars_that_ended", eventsShowOtherWarsThatEnded);
		data.setBoolean("events_show_other_captures", eventsShowOtherCaptures);
		data.setBoolean("events_show_other_deaths", eventsShowOtherDeaths);
		data.setBoolean("events_show_other_trades", eventsShowOtherTrades);
		data.setBoolean("events_show_weather_info", eventsShowWeatherInfo);
		data.setBoolean("events_show_droughts", eventsShowDroughts);
		data.setFloat("animation_speed", animationSpeed);
		data.set("difficulty", difficulty != null ? difficulty.name() : null);
		data.set("commando_unit", commandoUnit.valueToString());
		data.set("commando_unit_capture", commandoUnitCapture.valueToString());
		data.set("open_travel_friendly", openTravelFriendly.valueToString());
		data.set("open_travel_friendly_ruler", openTravelFriendlyRuler.valueToString());
		data.set("open_travel_other", openTravelOther.valueToString());
		data.set("open_travel_other_ruler", openTravelOtherRuler.valueToString());
		data.set("open_travel_penalty", openTravelPenalty.valueToString());
		data.set("happiness", happiness.valueToString());
		data.set("random_events", randomEvents.valueToString());
	}

	public boolean isTileColoringRelations() {
		return tileColoringRelations;
	}

	public void setTileColoringRelations(boolean tileColoringRelations) {
		this.tileColoringRelations = tileColoringRelations;
		save2();
	}

	public boolean isTileColoringFogOfWar() {
		return tileColoringFogOfWar;
	}

	public void setTileColoringFogOfWar(boolean tileColoringFogOfWar) {
		this.tileColoringFogOfWar = tileColoringFogOfWar;
		save2();
	}

	public boolean isInputPopupInfo() {
		return inputPopupInfo;
	}

	public void setInputPopupInfo(boolean inputPopupInfo) {
		this.inputPopupInfo = inputPopupInfo;
		save2();
	}

	public boolean isSettlementNames() {
		return settlementNames;
	}

	public void setSettlementNames(boolean settlementNames) {
		this.settlementNames = settlementNames;
		save2();
	}

	public boolean isSettlementInfo() {
		return settlementInfo;
	}

	public void setSettlementInfo(boolean settlementInfo) {
		this.settlementInfo = settlementInfo;
		save2();
	}

	public boolean isAlwaysConfirmEndTurn() {
		return alwaysConfirmEndTurn;
	}

	public void setAlwaysConfirmEndTurn(boolean alwaysConfirmEndTurn) {
		this.alwaysConfirmEndTurn = alwaysConfirmEndTurn;
		save2();
	}

	public boolean isMovementAutoSelect() {
		return movementAutoSelect;
	}

	public void setMovementAutoSelect(boolean movementAutoSelect) {
		this.movementAutoSelect = movementAutoSelect;
		save2();
	}

	public boolean isGovernorsByDefault() {
		return governorsByDefault;
	}

	public void setGovernorsByDefault(boolean governorsByDefault) {
		this.governorsByDefault = governorsByDefault;
		save2();
	}

	public boolean isMinifiedOptions() {
		return minifiedOptions;
	}

	public void setMinifiedOptions(boolean minifiedOptions) {
		this.minifiedOptions = minifiedOptions;
		save2();
	}

	public boolean isInputSlider() {
		return inputSlider;
	}

	public void setInputSlider(boolean inputSlider) {
		this.inputSlider = inputSlider;
		save2();
	}

	public boolean isFastAiUpdates() {
		return fastAiUpdates;
	}

	public void setFastAiUpdates(boolean fastAiUpdates) {
		this.fastAiUpdates = fastAiUpdates;
		save2();
	}

	/**
	 * True when the user asked for less motion on screen (stored as 'reduced_motion').
	 */
	public boolean isReducedMotion() {
		return reducedMotion;
	}

	public void setReducedMotion(boolean reducedMotion) {
		this.reducedMotion = reducedMotion;
		save2();
	}

	public boolean isEventsShowPersonalBattles() {
		return eventsShowPersonalBattles;
	}

	public void setEventsShowPersonalBattles(boolean eventsShowPersonalBattles) {
		this.eventsShowPersonalBattles = eventsShowPersonalBattles;
		save2();
	}

	public boolean isEventsShowPersonalMoves() {
		return eventsShowPersonalMoves;
	}

	public void setEventsShowPersonalMoves(boolean eventsShowPersonalMoves) {
		this.eventsShowPersonalMoves = eventsShowPersonalMoves;
		save2();
	}

	public boolean isEventsShowPersonalMovesConquest() {
		return eventsShowPersonalMovesConquest;
	}

	public void setEventsShowPersonalMovesConquest(boolean eventsShowPersonalMovesConquest) {
		this.eventsShowPersonalMovesConquest = eventsShowPersonalMovesConquest;
		save2();
	}

	public boolean isEventsShowPersonalDeclarationsOfWar() {
		return eventsShowPersonalDeclarationsOfWar;
	}

	public void setEventsShowPersonalDeclarationsOfWar(boolean eventsShowPersonalDeclarationsOfWar) {
		this.eventsShowPersonalDeclarationsOfWar = eventsShowPersonalDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowPersonalWarsThatEnded() {
		return eventsShowPersonalWarsThatEnded;
	}

	public void setEventsShowPersonalWarsThatEnded(boolean eventsShowPersonalWarsThatEnded) {
		this.eventsShowPersonalWarsThatEnded = eventsShowPersonalWarsThatEnded;
		save2();
	}

	public boolean isEventsShowPersonalDiplomacy() {
		return eventsShowPersonalDiplomacy;
	}

	public void setEventsShowPersonalDiplomacy(boolean eventsShowPersonalDiplomacy) {
		this.eventsShowPersonalDiplomacy = eventsShowPersonalDiplomacy;
		save2();
	}

	public boolean isEventsShowPersonalTradesSupport() {
		return eventsShowPersonalTradesSupport;
	}

	public void setEventsShowPersonalTradesSupport(boolean eventsShowPersonalTradesSupport) {
		this.eventsShowPersonalTradesSupport = eventsShowPersonalTradesSupport;
		save2();
	}

	public boolean isEventsShowEnemyIntrusions() {
		return eventsShowEnemyIntrusions;
	}

	public void setEventsShowEnemyIntrusions(boolean eventsShowEnemyIntrusions) {
		this.eventsShowEnemyIntrusions = eventsShowEnemyIntrusions;
		save2();
	}

	public boolean isEventsShowEnemyBattles() {
		return eventsShowEnemyBattles;
	}

	public void setEventsShowEnemyBattles(boolean eventsShowEnemyBattles) {
		this.eventsShowEnemyBattles = eventsShowEnemyBattles;
		save2();
	}

	public boolean isEventsShowEnemyMoves() {
		return eventsShowEnemyMoves;
	}

	public void setEventsShowEnemyMoves(boolean eventsShowEnemyMoves) {
		this.eventsShowEnemyMoves = eventsShowEnemyMoves;
		save2();
	}

	public boolean isEventsShowEnemyMovesConquest() {
		return eventsShowEnemyMovesConquest;
	}

	public void setEventsShowEnemyMovesConquest(boolean eventsShowEnemyMovesConquest) {
		this.eventsShowEnemyMovesConquest = eventsShowEnemyMovesConquest;
		save2();
	}

	public boolean isEventsShowEnemyDeclarationsOfWar() {
		return eventsShowEnemyDeclarationsOfWar;
	}

	public void setEventsShowEnemyDeclarationsOfWar(boolean eventsShowEnemyDeclarationsOfWar) {
		this.eventsShowEnemyDeclarationsOfWar = eventsShowEnemyDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowEnemyWarsThatEnded() {
		return eventsShowEnemyWarsThatEnded;
	}

	public void setEventsShowEnemyWarsThatEnded(boolean eventsShowEnemyWarsThatEnded) {
		this.eventsShowEnemyWarsThatEnded = eventsShowEnemyWarsThatEnded;
		save2();
	}

	public boolean isEventsShowEnemyCaptures() {
		return eventsShowEnemyCaptures;
	}

	public void setEventsShowEnemyCaptures(boolean eventsShowEnemyCaptures) {
		this.eventsShowEnemyCaptures = eventsShowEnemyCaptures;
		save2();
	}

	public boolean isEventsShowEnemyDeaths() {
		return eventsShowEnemyDeaths;
	}

	public void setEventsShowEnemyDeaths(boolean eventsShowEnemyDeaths) {
		this.eventsShowEnemyDeaths = eventsShowEnemyDeaths;
		save2();
	}

	public boolean isEventsShowEnemyTrades() {
		return eventsShowEnemyTrades;
	}

	public void setEventsShowEnemyTrades(boolean eventsShowEnemyTrades) {
		this.eventsShowEnemyTrades = eventsShowEnemyTrades;
		save2();
	}

	public boolean isEventsShowProtectorateBattles() {
		return eventsShowProtectorateBattles;
	}

	public void setEventsShowProtectorateBattles(boolean eventsShowProtectorateBattles) {
		this.eventsShowProtectorateBattles = eventsShowProtectorateBattles;
		save2();
	}

	public boolean isEventsShowProtectorateMoves() {
		return eventsShowProtectorateMoves;
	}

	public void setEventsShowProtectorateMoves(boolean eventsShowProtectorateMoves) {
		this.eventsShowProtectorateMoves = eventsShowProtectorateMoves;
		save2();
	}

	public boolean isEventsShowProtectorateMovesConquest() {
		return eventsShowProtectorateMovesConquest;
	}

	public void setEventsShowProtectorateMovesConquest(boolean eventsShowProtectorateMovesConquest) {
		this.eventsShowProtectorateMovesConquest = eventsShowProtectorateMovesConquest;
		save2();
	}

	public boolean isEventsShowProtectorateDeclarationsOfWar() {
		return eventsShowProtectorateDeclarationsOfWar;
	}

	public void setEventsShowProtectorateDeclarationsOfWar(boolean eventsShowProtectorateDeclarationsOfWar) {
		this.eventsShowProtectorateDeclarationsOfWar = eventsShowProtectorateDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowProtectorateWarsThatEnded() {
		return eventsShowProtectorateWarsThatEnded;
	}

	public void setEventsShowProtectorateWarsThatEnded(boolean eventsShowProtectorateWarsThatEnded) {
		this.eventsShowProtectorateWarsThatEnded = eventsShowProtectorateWarsThatEnded;
		save2();
	}

	public boolean isEventsShowProtectorateCaptures() {
		return eventsShowProtectorateCaptures;
	}

	public void setEventsShowProtectorateCaptures(boolean eventsShowProtectorateCaptures) {
		this.eventsShowProtectorateCaptures = eventsShowProtectorateCaptures;
		save2();
	}

	public boolean isEventsShowProtectorateDeaths() {
		return eventsShowProtectorateDeaths;
	}

	public void setEventsShowProtectorateDeaths(boolean eventsShowProtectorateDeaths) {
		this.eventsShowProtectorateDeaths = eventsShowProtectorateDeaths;
		save2();
	}

	public boolean isEventsShowProtectorateTrades() {
		return eventsShowProtectorateTrades;
	}

	public void setEventsShowProtectorateTrades(boolean eventsShowProtectorateTrades) {
		this.eventsShowProtectorateTrades = eventsShowProtectorateTrades;
		save2();
	}

	public boolean isEventsShowAllianceBattles() {
		return eventsShowAllianceBattles;
	}

	public void setEventsShowAllianceBattles(boolean eventsShowAllianceBattles) {
		this.eventsShowAllianceBattles = eventsShowAllianceBattles;
		save2();
	}

	public boolean isEventsShowAllianceMoves() {
		return eventsShowAllianceMoves;
	}

	public void setEventsShowAllianceMoves(boolean eventsShowAllianceMoves) {
		this.eventsShowAllianceMoves = eventsShowAllianceMoves;
		save2();
	}

	public boolean isEventsShowAllianceMovesConquest() {
		return eventsShowAllianceMovesConquest;
	}

	public void setEventsShowAllianceMovesConquest(boolean eventsShowAllianceMovesConquest) {
		this.eventsShowAllianceMovesConquest = eventsShowAllianceMovesConquest;
		save2();
	}

	public boolean isEventsShowAllianceDeclarationsOfWar() {
		return eventsShowAllianceDeclarationsOfWar;
	}

	public void setEventsShowAllianceDeclarationsOfWar(boolean eventsShowAllianceDeclarationsOfWar) {
		this.eventsShowAllianceDeclarationsOfWar = eventsShowAllianceDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowAllianceWarsThatEnded() {
		return eventsShowAllianceWarsThatEnded;
	}

	public void setEventsShowAllianceWarsThatEnded(boolean eventsShowAllianceWarsThatEnded) {
		this.eventsShowAllianceWarsThatEnded = eventsShowAllianceWarsThatEnded;
		save2();
	}

	public boolean isEventsShowAllianceCaptures() {
		return eventsShowAllianceCaptures;
	}

	public void setEventsShowAllianceCaptures(boolean eventsShowAllianceCaptures) {
		this.eventsShowAllianceCaptures = eventsShowAllianceCaptures;
		save2();
	}

	public boolean isEventsShowAllianceDeaths() {
		return eventsShowAllianceDeaths;
	}

	public void setEventsShowAllianceDeaths(boolean eventsShowAllianceDeaths) {
		this.eventsShowAllianceDeaths = eventsShowAllianceDeaths;
		save2();
	}

	public boolean isEventsShowAllianceTrades() {
		return eventsShowAllianceTrades;
	}

	public void setEventsShowAllianceTrades(boolean eventsShowAllianceTrades) {
		this.eventsShowAllianceTrades = eventsShowAllianceTrades;
		save2();
	}

	public boolean isEventsShowProtectorBattles() {
		return eventsShowProtectorBattles;
	}

	public void setEventsShowProtectorBattles(boolean eventsShowProtectorBattles) {
		this.eventsShowProtectorBattles = eventsShowProtectorBattles;
		save2();
	}

	public boolean isEventsShowProtectorMoves() {
		return eventsShowProtectorMoves;
	}

	public void setEventsShowProtectorMoves(boolean eventsShowProtectorMoves) {
		this.eventsShowProtectorMoves = eventsShowProtectorMoves;
		save2();
	}

	public boolean isEventsShowProtectorMovesConquest() {
		return eventsShowProtectorMovesConquest;
	}

	public void setEventsShowProtectorMovesConquest(boolean eventsShowProtectorMovesConquest) {
		this.eventsShowProtectorMovesConquest = eventsShowProtectorMovesConquest;
		save2();
	}

	public boolean isEventsShowProtectorDeclarationsOfWar() {
		return eventsShowProtectorDeclarationsOfWar;
	}

	public void setEventsShowProtectorDeclarationsOfWar(boolean eventsShowProtectorDeclarationsOfWar) {
		this.eventsShowProtectorDeclarationsOfWar = eventsShowProtectorDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowProtectorWarsThatEnded() {
		return eventsShowProtectorWarsThatEnded;
	}

	public void setEventsShowProtectorWarsThatEnded(boolean eventsShowProtectorWarsThatEnded) {
		this.eventsShowProtectorWarsThatEnded = eventsShowProtectorWarsThatEnded;
		save2();
	}

	public boolean isEventsShowProtectorCaptures() {
		return eventsShowProtectorCaptures;
	}

	public void setEventsShowProtectorCaptures(boolean eventsShowProtectorCaptures) {
		this.eventsShowProtectorCaptures = eventsShowProtectorCaptures;
		save2();
	}

	public boolean isEventsShowProtectorDeaths() {
		return eventsShowProtectorDeaths;
	}

	public void setEventsShowProtectorDeaths(boolean eventsShowProtectorDeaths) {
		this.eventsShowProtectorDeaths = eventsShowProtectorDeaths;
		save2();
	}

	public boolean isEventsShowProtectorTrades() {
		return eventsShowProtectorTrades;
	}

	public void setEventsShowProtectorTrades(boolean eventsShowProtectorTrades) {
		this.eventsShowProtectorTrades = eventsShowProtectorTrades;
		save2();
	}

	public boolean isEventsShowOtherBattles() {
		return eventsShowOtherBattles;
	}

	public void setEventsShowOtherBattles(boolean eventsShowOtherBattles) {
		this.eventsShowOtherBattles = eventsShowOtherBattles;
		save2();
	}

	public boolean isEventsShowOtherMoves() {
		return eventsShowOtherMoves;
	}

	public void setEventsShowOtherMoves(boolean eventsShowOtherMoves) {
		this.eventsShowOtherMoves = eventsShowOtherMoves;
		save2();
	}

	public boolean isEventsShowOtherMovesConquest() {
		return eventsShowOtherMovesConquest;
	}

	public void setEventsShowOtherMovesConquest(boolean eventsShowOtherMovesConquest) {
		this.eventsShowOtherMovesConquest = eventsShowOtherMovesConquest;
		save2();
	}

	public boolean isEventsShowOtherDeclarationsOfWar() {
		return eventsShowOtherDeclarationsOfWar;
	}

	public void setEventsShowOtherDeclarationsOfWar(boolean eventsShowOtherDeclarationsOfWar) {
		this.eventsShowOtherDeclarationsOfWar = eventsShowOtherDeclarationsOfWar;
		save2();
	}

	public boolean isEventsShowOtherWarsThatEnded() {
		return eventsShowOtherWarsThatEnded;
	}

	public void setEventsShowOtherWarsThatEnded(boolean eventsShowOtherWarsThatEnded) {
		this.eventsShowOtherWarsThatEnded = eventsShowOtherWarsThatEnded;
		save2();
	}

	public boolean isEventsShowOtherCaptures() {
		return eventsShowOtherCaptures;
	}

	public void setEventsShowOtherCaptures(boolean eventsShowOtherCaptures) {
		this.eventsShowOtherCaptures = eventsShowOtherCaptures;
		save2();
	}

	public boolean isEventsShowOtherDeaths() {
		return eventsShowOtherDeaths;
	}

	public void setEventsShowOtherDeaths(boolean eventsShowOtherDeaths) {
		this.eventsShowOtherDeaths = eventsShowOtherDeaths;
		save2();
	}

	public boolean isEventsShowOtherTrades() {
		return eventsShowOtherTrades;
	}

	public void setEventsShowOtherTrades(boolean eventsShowOtherTrades) {
		this.eventsShowOtherTrades = eventsShowOtherTrades;
		save2();
	}

	public boolean isEventsShowWeatherInfo() {
		return eventsShowWeatherInfo;
	}

	public void setEventsShowWeatherInfo(boolean eventsShowWeatherInfo) {
		this.eventsShowWeatherInfo = eventsShowWeatherInfo;
		save2();
	}

	public boolean isEventsShowDroughts() {
		return eventsShowDroughts;
	}

	public void setEventsShowDroughts(boolean eventsShowDroughts) {
		this.eventsShowDroughts = eventsShowDroughts;
		save2();
	}

	public float getAnimationSpeed() {
		return animationSpeed;
	}

	public void setAnimationSpeed(float animationSpeed) {
		this.animationSpeed = animationSpeed;
		save2();
	}

	/**
	 * The default difficulty of newly created games; null stands for the game's own default.
	 */
	public AiLevel getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(AiLevel difficulty) {
		this.difficulty = difficulty;
		save2();
	}

	public ToggleChoice getCommandoUnit() {
		return commandoUnit;
	}

	public void setCommandoUnit(ToggleChoice commandoUnit) {
		this.commandoUnit = commandoUnit;
		save2();
	}

	public ToggleChoice getCommandoUnitCapture() {
		return commandoUnitCapture;
	}

	public void setCommandoUnitCapture(ToggleChoice commandoUnitCapture) {
		this.commandoUnitCapture = commandoUnitCapture;
		save2();
	}

	public ToggleChoice getOpenTravelFriendly() {
		return openTravelFriendly;
	}

	public void setOpenTravelFriendly(ToggleChoice openTravelFriendly) {
		this.openTravelFriendly = openTravelFriendly;
		save2();
	}

	public ToggleChoice getOpenTravelFriendlyRuler() {
		return openTravelFriendlyRuler;
	}

	public void setOpenTravelFriendlyRuler(ToggleChoice openTravelFriendlyRuler) {
		this.openTravelFriendlyRuler = openTravelFriendlyRuler;
		save2();
	}

	public ToggleChoice getOpenTravelOther() {
		return openTravelOther;
	}

	public void setOpenTravelOther(ToggleChoice openTravelOther) {
		this.openTravelOther = openTravelOther;
		save2();
	}

	public ToggleChoice getOpenTravelOtherRuler() {
		return openTravelOtherRuler;
	}

	public void setOpenTravelOtherRuler(ToggleChoice openTravelOtherRuler) {
		this.openTravelOtherRuler = openTravelOtherRuler;
		save2();
	}

	public ToggleChoice getOpenTravelPenalty() {
		return openTravelPenalty;
	}

	public void setOpenTravelPenalty(ToggleChoice openTravelPenalty) {
		this.openTravelPenalty = openTravelPenalty;
		save2();
	}

	public ToggleChoice getHappiness() {
		return happiness;
	}

	public void setHappiness(ToggleChoice happiness) {
		this.happiness = happiness;
		save2();
	}

	public ToggleChoice getRandomEvents() {
		return randomEvents;
	}

	public void setRandomEvents(ToggleChoice randomEvents) {
		this.randomEvents = randomEvents;
		save2();
	}

}
