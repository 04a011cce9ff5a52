package com.brineno.app.editor;

import com.brineno.app.world2.Climate;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.MapInfo;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.manual.Session;
import com.brineno.app.map.GameDate;
import com.brineno.app.map.Label;
import com.brineno.app.map.Melody;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictureFormat;
import com.elvovex.lib.gear.director.single.ExtendedGameSession;
import com.elvovex.lib.geometry.Point2;

/**
 * Editor model over one campaign (bundle): the world being edited is the selected scenario's
 * world, or the campaign's common template when no scenario is selected. Pieces are created,
 * changed and removed through it so the edit is marked unsaved. Written from its callers
 * (dialogs, editor screen, map overlay).
 */
public class MapEditor implements ExtendedGameSession, Session {

	/** The campaign being edited. */
	private final Campaign bundle;

	/** Where the campaign was loaded from, so saves go back to the same file; may be null. */
	private StoredResource bundleFile;

	/** Index of the selected scenario; -1 = none (the common template is edited). */
	private int scenarioIndex = -1;

	/** The current edit mode; null = none. */
	private EditType editType;

	/** The province selected for moving its tiles, and the index of its selected point. */
	private Province league;
	private int leagueIndex = -1;

	/** The province under the cursor. */
	private Province highlightedProvince;

	/** The cursor position of a pending link; null = none. */
	private Point2 cursorPosition;

	/** Key of the player whose view is edited; null = none. */
	private ByteValue activePlayer;

	/** True once an edit was made since load or the last save. */
	private boolean modified;

	public MapEditor(Campaign bundle) {
		this(bundle, null);
	}

	public MapEditor(Campaign bundle, StoredResource bundleFile) {
		this.bundle = bundle;
		this.bundleFile = bundleFile;
		// hold the campaign's assets while the editor is open; release() gives them back
		this.bundle.getSettings().retain();
	}

	/**
	 * Releases the assets held by this editor.
	 */
	@Override
	public void release() {
		this.bundle.getSettings().release();
	}

	public Campaign getBundle() {
		return this.bundle;
	}

	/**
	 * Returns the campaign's assets and look-ups (icons, schedules, combat states).
	 */
	public Realm getSettings() {
		return this.bundle.getSettings();
	}

	public StoredResource getBundleFile() {
		return this.bundleFile;
	}

	/** The file later saves go to (save-as picks a new one). */
	public void setBundleFile(StoredResource bundleFile) {
		this.bundleFile = bundleFile;
	}

	public int getScenarioIndex() {
		return this.scenarioIndex;
	}

	public boolean isNoScenarioSelected() {
		return this.scenarioIndex < 0;
	}

	public void clearScenarioSelection() {
		this.scenarioIndex = -1;
	}

	/**
	 * Selects the scenario of the given index for editing.
	 */
	public void selectScenario(int index) {
		this.scenarioIndex = index;
	}

	/**
	 * Adds a scenario and selects it: a copy of the selected scenario when copy is set ("CP+"),
	 * else a new scenario on a copy of the common template ("NW+").
	 */
	public void setFlag(boolean copy) {
		Scenario scenario = this.getScenario();
		if (copy && scenario != null) {
			this.bundle.copyScenario(scenario);
		} else {
			this.bundle.addScenario(this.bundle.getOptions());
		}
		this.scenarioIndex = this.bundle.getScenarioCount() - 1;
		this.modified = true;
	}

	/**
	 * Moves the selected scenario one place up or down; it stays selected.
	 */
	public void moveScenario(boolean up) {
		this.bundle.moveScenario(this.scenarioIndex, up);
		this.scenarioIndex = up ? this.scenarioIndex - 1 : this.scenarioIndex + 1;
		this.modified = true;
	}

	/**
	 * Removes the selected scenario; the common template is selected afterwards.
	 */
	public void removeScenario() {
		this.bundle.removeScenario(this.scenarioIndex);
		this.scenarioIndex = -1;
		this.modified = true;
	}

	/**
	 * Returns the selected scenario, or null when the common template is edited.
	 */
	public Scenario getScenario() {
		return this.isNoScenarioSelected() ? null : this.bundle.getScenario(this.scenarioIndex);
	}

	public Scenario getScenarioBeingEdited() {
		return this.getScenario();
	}

	/**
	 * Returns the world being edited: the selected scenario's, else the common template's.
	 */
	public World getActiveSchemaSet() {
		Scenario scenario = this.getScenario();
		return (scenario != null) ? scenario.getGame() : this.bundle.getConfig().getMap();
	}

	@Override
	public World getWorld() {
		return this.getActiveSchemaSet();
	}

	/**
	 * The data handle is the player whose view is edited (null = none), as for a game session.
	 */
	@Override
	public Player getData() {
		return this.getActiveSchema();
	}

	/**
	 * Returns the current edit mode (null = none).
	 */
	public EditType getSelectedScenario() {
		return this.editType;
	}

	public void setEditType(EditType editType) {
		this.editType = editType;
	}

	public Province getLeague() {
		return this.league;
	}

	public int getLeagueIndex() {
		return this.leagueIndex;
	}

	public Province getHighlightedProvince() {
		return this.highlightedProvince;
	}

	public void clearSelectedProvince() {
		this.league = null;
		this.leagueIndex = -1;
	}

	public Point2 getCursorPosition() {
		return this.cursorPosition;
	}

	public void setCursorPosition(Point2 cursorPosition) {
		this.cursorPosition = cursorPosition;
	}

	/**
	 * Creates a piece of the given data in the province of the given key.
	 */
	public Snapshot createSnapshot(SnapshotData data, ByteValue provinceKey) {
		World world = this.getActiveSchemaSet();
		Snapshot snapshot = world.addSnapshot(world.getNextArmyId(), data, world.getTiles().findItem(provinceKey));
		this.modified = true;
		return snapshot;
	}

	/**
	 * Records a change made to the given piece.
	 */
	public void addSnapshot(Snapshot snapshot) {
		this.modified = true;
	}

	/**
	 * Removes the given piece (and the pieces it hosts) from the world.
	 */
	public void removeSnapshot(Snapshot snapshot) {
		this.getActiveSchemaSet().removePiece(snapshot);
		this.modified = true;
	}

	/**
	 * Adds a player for the given nation to the edited world.
	 */
	public Player addPlayer(com.brineno.app.diplomacy.Province nation) {
		World world = this.getActiveSchemaSet();
		Player player = world.addPlayer(world.getNextPieceId(), nation);
		this.modified = true;
		return player;
	}

	/**
	 * Removes the given player from the edited world.
	 */
	public void removePlayer(Player player) {
		this.getActiveSchemaSet().removePlayer(player);
		this.modified = true;
	}

	/**
	 * Adds a team of the given type to the edited world.
	 */
	public Province2 addType(ProvinceType type) {
		World world = this.getActiveSchemaSet();
		Province2 team = world.addProvince2(world.getNextProvinceId(), type);
		this.modified = true;
		return team;
	}

	/**
	 * Removes the given team from the edited world.
	 */
	public void removeTeam(Province2 team) {
		this.getActiveSchemaSet().removeProvince2(team);
		this.modified = true;
	}

	/**
	 * Sets the player whose view is edited, by key (null = none).
	 */
	public void setActivePlayer(ByteValue playerKey) {
		this.activePlayer = playerKey;
	}

	/**
	 * Returns the player whose view is edited, or null.
	 */
	public Player getActiveSchema() {
		return (this.activePlayer == null) ? null : this.getActiveSchemaSet().getPlayerByKey(this.activePlayer);
	}

	/**
	 * Sets the active player's stance towards the given player; its attack flag is kept.
	 */
	public void setRelation(Player player, Stance stance) {
		Player active = this.getActiveSchema();
		active.militaryState.setRelation(player, stance, active.militaryState.isAttacker(player));
		this.modified = true;
	}

	/**
	 * Returns the number of coalitions (the campaign's leagues, without the NULL-League).
	 */
	public int getNationCount() {
		return this.getSettings().leagueCount();
	}

	/**
	 * Returns the coalition of the given index (0 to getNationCount() - 1).
	 */
	public ProvinceType getProvince(int index) {
		return this.getSettings().league(index);
	}

	/**
	 * Adds a coalition with its icon and symbol (the schedule's start and end pictures).
	 */
	public void addProvince(ProvinceType coalition, Schedule schedule) {
		this.getSettings().addLeague(coalition, schedule);
		this.modified = true;
	}

	/**
	 * Stores the changed coalition with its new icon and symbol.
	 */
	public void updateProvince(ProvinceType coalition, Schedule schedule) {
		this.getSettings().setLeague(coalition, schedule);
		this.modified = true;
	}

	/**
	 * Removes the given coalition.
	 */
	public void removeProvince(ProvinceType coalition) {
		this.getSettings().removeLeague(coalition);
		this.modified = true;
	}

	/**
	 * Adds a nation with its look (icon, flag and the optional king picture).
	 */
	public void addProvince(com.brineno.app.diplomacy.Province nation, CombatState look) {
		this.getSettings().addNation(nation, look);
		this.modified = true;
	}

	/**
	 * Stores the changed nation with its new look.
	 */
	public void updateProvince(com.brineno.app.diplomacy.Province nation, CombatState look) {
		this.getSettings().setNation(nation, look);
		this.modified = true;
	}

	/**
	 * Removes the given nation and its look.
	 */
	public void removeProvince(com.brineno.app.diplomacy.Province nation) {
		this.getSettings().removeNation(nation);
		this.modified = true;
	}

	/**
	 * Sets the story (the text shown when the game starts) of the world being edited.
	 */
	public void setStory(String story) {
		this.getActiveSchemaSet().setDescription(story);
		this.modified = true;
	}

	/**
	 * Sets the date the world being edited starts at.
	 */
	public void setStartDate(GameDate date) {
		this.getActiveSchemaSet().getTiles().setTerrain(date);
		this.modified = true;
	}

	/**
	 * Adds a terrain feature (such as a river) to a province of the world being edited.
	 */
	public void addFeature(Province province, TerrainFeature feature) {
		province.addFeature(feature);
		this.modified = true;
	}

	/**
	 * Removes a terrain feature from a province of the world being edited.
	 */
	public void removeFeature(Province province, TerrainFeature feature) {
		province.removeFeature(feature);
		this.modified = true;
	}

	/**
	 * Renames the province of the given key in the world being edited.
	 */
	public void renameProvince(ByteValue key, String name) {
		this.getActiveSchemaSet().getTiles().findItem(key).setName(name);
		this.modified = true;
	}

	/**
	 * Sets the climate of the province of the given key in the world being edited.
	 */
	public void setProvinceClimate(ByteValue key, Climate climate) {
		this.getActiveSchemaSet().getTiles().findItem(key).getTileSet().setHemisphere(climate);
		this.modified = true;
	}

	/**
	 * Sets the version of the campaign being edited.
	 */
	public void setVersion(SemanticVersion version) {
		this.bundle.setWorld(version);
		this.modified = true;
	}

	/**
	 * Returns the map info (name, description, icon) of the campaign being edited.
	 */
	public MapInfo getScenarioMap() {
		return this.bundle.getConfig();
	}

	/**
	 * Sets the name of the campaign's map (Campaign.setDescription writes the map info's name).
	 */
	public void setTitle(String title) {
		this.bundle.setDescription(title);
		this.modified = true;
	}

	/**
	 * Sets the description of the campaign's map (Campaign.setTitle writes the map info's
	 * description).
	 */
	public void setDescription(String description) {
		this.bundle.setTitle(description);
		this.modified = true;
	}

	/**
	 * Sets the icon of the campaign's map.
	 */
	public void setIcon(Picture2 icon) {
		this.bundle.setFormat(icon);
		this.modified = true;
	}

	/**
	 * Builds the campaign's map image from the given bitmap.
	 */
	public void setMapImage(Bitmap image) throws FullException {
		this.getSettings().getConfig().load(image);
		this.modified = true;
	}

	/**
	 * Sets the overview (preview) picture of the campaign's map.
	 */
	public void setOverviewImage(Bitmap image) {
		this.getSettings().getConfig().setShadowBlock(Picture2.fromImage(image, PictureFormat.INT_SMOOTH));
		this.modified = true;
	}

	/**
	 * Renames the selected scenario.
	 */
	public void setScenarioName(String name) {
		this.getScenario().setName(name);
		this.modified = true;
	}

	/**
	 * Sets the description of the selected scenario.
	 */
	public void setScenarioDescription(String description) {
		this.getScenario().setDescription(description);
		this.modified = true;
	}

	/**
	 * Returns the background music label of the given index (0 to getSettings().melodyCount() - 1).
	 */
	public Label getMusic(int index) {
		return this.getSettings().melody(index);
	}

	/**
	 * Adds a background music under the given label.
	 */
	public void addMusic(Label label, Melody melody) {
		this.getSettings().addMelody(label, melody);
		this.modified = true;
	}

	/**
	 * Replaces the music of the given label.
	 */
	public void updateMusic(Label label, Melody melody) {
		this.getSettings().setMelody(label, melody);
		this.modified = true;
	}

	/**
	 * Removes the background music of the given label.
	 */
	public void removeMusic(Label label) {
		this.getSettings().removeMelody(label);
		this.modified = true;
	}

	public boolean isModified() {
		return this.modified;
	}

	/** Marks the edited world balanced or not (its stored 'active' flag, which rated games require). */
	public void setBalanced(boolean balanced) {
		this.getActiveSchemaSet().setActive(balanced);
		this.modified = true;
	}

	/** Turns fog of war on or off for the edited world (its rule flag, GameSettings.isFogOfWar). */
	public void setFogOfWar(boolean fogOfWar) {
		this.getActiveSchemaSet().getSettingsValues().setMusicEnabled(fogOfWar);
		this.modified = true;
	}

}
