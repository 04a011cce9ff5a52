package com.brineno.app.editor;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.director.single.ExtendedGameSession;
import com.elvovex.lib.geometry.Point2;

/**
 * Editor model over one campaign (bundle): the world being edited is the selected scenario's
 * world, or the campaign's common template when no scenario is selected. Pieces are created,
 * changed and removed through it so the edit is marked unsaved. Written from its callers
 * (dialogs, editor screen, map overlay).
 */
public class MapEditor implements ExtendedGameSession {

	/** The campaign being edited. */
	private final Campaign bundle;

	/** Where the campaign was loaded from, so saves go back to the same file; may be null. */
	private final StoredResource bundleFile;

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

	public boolean isModified() {
		return this.modified;
	}

}
