package com.brineno.app.editor;

import com.brineno.app.objective.GameSettings;
import com.brineno.app.world2.Climate;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.MapInfo;
import com.brineno.app.campaign.Realm;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.save.Record;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.diplomacy.Schedule;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.manual.Session;
import com.brineno.app.map.GameDate;
import com.brineno.app.map.Label;
import com.brineno.app.map.Melody;
import com.brineno.app.map.Province;
import com.brineno.app.map.Border;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.WorldMap;
import com.brineno.app.map.MapSettings;
import com.brineno.app.world2.Region;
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

	/** The terrain type of the province being drawn, and its outline so far; null = none. */
	private TerrainType regionType;
	private WorldMap regionData;

	/** The border whose markers are being edited; null = none. */
	private Border pendingBorder;

	/** The path point being moved; null = none. */
	private Point2 pendingPoint;

	/** The map object shown under the cursor before it is placed, and where; null = none. */
	private Region mapObject;
	private Point2 mapObjectPosition;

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

	/**
	 * Selects the province a link starts from; the link follows the cursor from its centre.
	 */
	public void selectProvince(Province province) {
		WorldMap data = this.getSettings().getWorldMap(province);
		this.highlightedProvince = province;
		this.cursorPosition = Point2.of(data.averageValue(), data.averageRange());
	}

	/**
	 * Drops the province a link starts from, and the link's cursor.
	 */
	public void clearSelectedProvince() {
		this.highlightedProvince = null;
		this.cursorPosition = null;
	}

	/**
	 * Links the selected province with the given one; the new border gets markers with one path
	 * point halfway between the two centres.
	 */
	public void connectProvince(Province province) {
		Province selected = this.highlightedProvince;
		if (selected == null || selected == province || selected.isConnected(province)) {
			return;
		}
		selected.connect(province);
		WorldMap a = this.getSettings().getWorldMap(selected);
		WorldMap b = this.getSettings().getWorldMap(province);
		Overlay markers = Overlay.create();
		markers.addUnit(Point2.of((a.averageValue() + b.averageValue()) / 2, (a.averageRange() + b.averageRange()) / 2));
		this.getSettings().putRegion(selected.findBorder(province).getKey(), markers);
		this.modified = true;
	}

	/**
	 * Removes the link between two provinces and its border markers.
	 */
	public void removeLink(Province a, Province b) {
		Border border = a.findBorder(b);
		if (border != null) {
			this.getSettings().removeRegion(border.getKey());
			a.disconnect(b);
			this.modified = true;
		}
	}

	/**
	 * Removes a province, its links and its map data from the world being edited.
	 */
	public void removeProvince(Province province) {
		while (province.getBorderCount() > 0) {
			this.removeLink(province, province.getNeighbor(province.getBorderCount() - 1));
		}
		this.getActiveSchemaSet().getTiles().removeItem(province);
		this.getSettings().removeProvince(province.getKey());
		this.modified = true;
	}

	/**
	 * Holds a point of a province for moving: index 0..4 = its elevation, humidity, temperature,
	 * rainfall or sunlight point, -n-1 = its outline point n.
	 */
	public void setLeague(Province province, int index) {
		this.league = province;
		this.leagueIndex = index;
	}

	/**
	 * Lets go of the held point: placed (the move is kept) or put back where it was.
	 */
	public void setDragging(boolean placed) {
		this.league = null;
		this.leagueIndex = -1;
		if (placed) {
			this.modified = true;
		}
	}

	/**
	 * Returns the terrain type of the province being drawn (null = none).
	 */
	public TerrainType getRegion() {
		return this.regionType;
	}

	/**
	 * Starts drawing a province of the given terrain type with an empty outline (null = none).
	 */
	public void setRegion(TerrainType type) {
		this.regionType = type;
		this.regionData = (type != null) ? WorldMap.create() : null;
	}

	/**
	 * Returns the outline of the province being drawn (null = none).
	 */
	public WorldMap getRegionData() {
		return this.regionData;
	}

	/**
	 * Tells whether the drawn outline is large enough for a province (the realm rejects surface
	 * areas below 100).
	 */
	public boolean hasValidRegionData() {
		return this.regionData != null && this.regionData.getByteSize() >= 100;
	}

	/**
	 * Adds the drawn province to the world being edited; its climate points start at the
	 * outline's centre.
	 */
	public void placeRegions() {
		Province province = this.getActiveSchemaSet().getTiles().addItem(this.regionType);
		WorldMap data = this.regionData;
		Point2 center = data.getSummary();
		data.setElevation(center.copy());
		data.setHumidity(center.copy());
		data.setTemperature(center.copy());
		data.setRainfall(center.copy());
		data.setSunlight(center.copy());
		this.getSettings().putProvince(province.getKey(), data);
		this.setRegion(null);
		this.modified = true;
	}

	/**
	 * Drops every pending edit: the province being drawn, the border and the path point.
	 */
	public void clearPendingState() {
		this.setRegion(null);
		this.pendingBorder = null;
		this.pendingPoint = null;
	}

	/**
	 * Returns the border whose markers are being edited (null = none).
	 */
	public Border getPendingBorder() {
		return this.pendingBorder;
	}

	public void setPendingBorder(Border border) {
		this.pendingBorder = border;
	}

	/**
	 * Adds a marker to the border being edited.
	 */
	public void addBorderPoint(Point2 point) {
		this.getSettings().getOverlay(this.pendingBorder).addSlot(point);
		this.modified = true;
	}

	/**
	 * Removes the marker of the border being edited closest to the given point.
	 */
	public void removeBorderPoint(int x, int y) {
		Overlay markers = this.getSettings().getOverlay(this.pendingBorder);
		int closest = -1;
		long closestD = Long.MAX_VALUE;
		for (int i = 0; i < markers.getSlotCount(); i++) {
			long d = markers.getSlot(i).distanceSquaredTo(x, y);
			if (d < closestD) {
				closest = i;
				closestD = d;
			}
		}
		if (closest >= 0) {
			markers.removeSlot(closest);
			this.modified = true;
		}
	}

	/**
	 * Returns the path point being moved (null = none).
	 */
	public Point2 getPendingPoint() {
		return this.pendingPoint;
	}

	public void setPendingPoint(Point2 point) {
		this.pendingPoint = point;
	}

	/**
	 * Ends a path edit (the point was moved or the path's level changed).
	 */
	public void clearPendingRegion() {
		this.pendingPoint = null;
		this.modified = true;
	}

	/**
	 * Returns the map object shown under the cursor (null = none).
	 */
	public Region getMapObject() {
		return this.mapObject;
	}

	public void setMapObject(Region mapObject) {
		this.mapObject = mapObject;
	}

	public Point2 getMapObjectPosition() {
		return this.mapObjectPosition;
	}

	public void setMapObjectPosition(Point2 position) {
		this.mapObjectPosition = position;
	}

	/**
	 * Places a map object of the given tile type in a province.
	 */
	public void placeMapObject(Province province, int x, int y, Region type) {
		this.getSettings().getWorldMap(province).addEntry(type, Point2.of(x, y));
		this.modified = true;
	}

	/**
	 * Removes the map object of a province closest to the given point.
	 */
	public void removeMapObject(Province province, int x, int y) {
		WorldMap data = this.getSettings().getWorldMap(province);
		int index = data.nearestEntry(x, y);
		if (index >= 0) {
			data.removeEntry(index);
			this.modified = true;
		}
	}

	/**
	 * Shifts every map coordinate (province outlines, climate points, map objects, border markers
	 * and paths) by the given offset.
	 */
	public void setOffset(int x, int y) {
		Realm settings = this.getSettings();
		for (int i = 0; i < settings.provinceCount(); i++) {
			WorldMap data = settings.province(i);
			for (int t = 0; t < data.getTileCount(); t++) {
				Point2 p = data.getTileAt(t);
				data.setTile(Point2.of(p.getX() + x, p.getY() + y), t);
			}
			data.setElevation(shifted(data.getElevation(), x, y));
			data.setHumidity(shifted(data.getHumidity(), x, y));
			data.setTemperature(shifted(data.getTemperature(), x, y));
			data.setRainfall(shifted(data.getRainfall(), x, y));
			data.setSunlight(shifted(data.getSunlight(), x, y));
			for (int e = 0; e < data.getEntryCount(); e++) {
				Point2 p = (Point2) data.getEntry(e).getSecond();
				p.setLocation(p.getX() + x, p.getY() + y);
			}
		}
		for (int i = 0; i < settings.regionCount(); i++) {
			Overlay markers = settings.region(i);
			for (int m = 0; m < markers.getSlotCount(); m++) {
				Point2 p = markers.getSlot(m);
				p.setLocation(p.getX() + x, p.getY() + y);
			}
			for (int m = 0; m < markers.getUnitCount(); m++) {
				Point2 p = markers.getUnit(m);
				p.setLocation(p.getX() + x, p.getY() + y);
			}
		}
		this.modified = true;
	}

	private static Point2 shifted(Point2 point, int x, int y) {
		return (point != null) ? Point2.of(point.getX() + x, point.getY() + y) : null;
	}

	/**
	 * Makes the map a world map (wrapping around east to west) or not, in the common template and
	 * every scenario.
	 */
	public void setWorldMap(boolean worldMap) {
		this.bundle.getConfig().getMap().getTiles().setActive(worldMap);
		for (int i = 0; i < this.bundle.getScenarioCount(); i++) {
			this.bundle.getScenario(i).getGame().getTiles().setActive(worldMap);
		}
		this.modified = true;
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
	 * Toggles a fleet of the active player in the water province of the given key, as a click on
	 * land toggles a force: the province's pieces are removed, or, when it has none, a piece of the
	 * first kind that can swim and that the active player may build is placed there.
	 */
	public void toggleProvince(ByteValue provinceKey) {
		World world = this.getActiveSchemaSet();
		Province province = world.getTiles().findItem(provinceKey);
		if (province.hasPieces()) {
			while (province.hasPieces()) {
				this.removeSnapshot(province.getPiece(0));
			}
		} else {
			Player active = this.getActiveSchema();
			for (int i = 0; i < world.getPieceTotal(); i++) {
				SnapshotData data = world.getPiece(i);
				if (data.hasMovement && data.movement.canSwim() && data.hasBattle && data.generator.isEligible(world, active)) {
					Snapshot fleet = this.createSnapshot(data, provinceKey);
					fleet.ownership.setOwner(active);
					fleet.ownership.setCommando(true);
					fleet.troops.setValue(100);
					break;
				}
			}
		}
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
	 * Sets the active player's gold (the editor shows it as action points x10).
	 */
	public void setPlayerGold(int gold) {
		this.getActiveSchema().setGold(gold);
		this.modified = true;
	}

	/**
	 * Sets the active player's cash (the terrain record's amount).
	 */
	public void setPlayerCash(int cash) {
		this.getActiveSchema().setCash(cash);
		this.modified = true;
	}

	/**
	 * Sets the active player's amount of the given record.
	 */
	public void setPlayerAmount(Record record, int amount) {
		this.getActiveSchema().setUnitBonus(record, amount);
		this.modified = true;
	}

	/**
	 * Sets whether the active player is playable.
	 */
	public void setPlayerActive(boolean active) {
		this.getActiveSchema().setActive(active);
		this.modified = true;
	}

	/**
	 * Sets the active player's team (null = none).
	 */
	public void setPlayerTeam(Province2 team) {
		this.getActiveSchema().setCapital(team);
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
	 * Adds a coalition with its icon and symbol (the schedule's start and end pictures), to the
	 * common template and every scenario too.
	 */
	public void addProvince(ProvinceType coalition, Schedule schedule) {
		this.getSettings().addLeague(coalition, schedule);
		this.setCoalition(coalition);
		this.modified = true;
	}

	/**
	 * Stores the changed coalition with its new icon and symbol; the common template's and every
	 * scenario's copy of it take its names and colour.
	 */
	public void updateProvince(ProvinceType coalition, Schedule schedule) {
		this.getSettings().setLeague(coalition, schedule);
		this.setCoalition(coalition);
		this.modified = true;
	}

	private void setCoalition(ProvinceType coalition) {
		this.bundle.getConfig().getMap().setLeague(coalition);
		for (int i = 0; i < this.bundle.getScenarioCount(); i++) {
			this.bundle.getScenario(i).getGame().setLeague(coalition);
		}
	}

	/**
	 * Removes the given coalition.
	 */
	public void removeProvince(ProvinceType coalition) {
		this.getSettings().removeLeague(coalition);
		this.modified = true;
	}

	/**
	 * Adds a nation with its look (icon, flag and the optional king picture), to the common
	 * template and every scenario too.
	 */
	public void addProvince(com.brineno.app.diplomacy.Province nation, CombatState look) {
		this.getSettings().addNation(nation, look);
		this.setNation(nation);
		this.modified = true;
	}

	/**
	 * Stores the changed nation with its new look; the common template's and every scenario's copy
	 * of it take its names, colour and culture.
	 */
	public void updateProvince(com.brineno.app.diplomacy.Province nation, CombatState look) {
		this.getSettings().setNation(nation, look);
		this.setNation(nation);
		this.modified = true;
	}

	private void setNation(com.brineno.app.diplomacy.Province nation) {
		this.bundle.getConfig().getMap().setNation(nation);
		for (int i = 0; i < this.bundle.getScenarioCount(); i++) {
			this.bundle.getScenario(i).getGame().setNation(nation);
		}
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
		this.getActiveSchemaSet().setVersion(story);
		this.modified = true;
	}

	/**
	 * Sets the date the world being edited starts at.
	 */
	public void setStartDate(GameDate date) {
		this.getActiveSchemaSet().getTiles().setDate(date);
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

	/**
	 * Edge of the square scenario icons (as a new bundle's icon).
	 */
	private static final int ICON_SIZE = 80;

	/**
	 * The step before saving: renders the scenario icons.
	 */
	public void prepareSave() {
		renderScenarioIcons();
	}

	/**
	 * Renders each scenario's icon as a small political map of its world: every pixel takes the
	 * colour of the province under it (water, unowned land, or the owner nation's colour, as the
	 * editor map draws them); black where no province is.
	 */
	public void renderScenarioIcons() {
		int width = this.getSettings().getConfig().getWidth();
		int height = this.getSettings().getConfig().getHeight();
		if ((width <= 0) || (height <= 0)) {
			return;
		}
		for (int s = 0; s < this.bundle.getScenarioCount(); s++) {
			Scenario scenario = this.bundle.getScenario(s);
			Bitmap icon = Bitmap.blank(ICON_SIZE, ICON_SIZE, 0xFF000000);
			for (int y = 0; y < ICON_SIZE; y++) {
				for (int x = 0; x < ICON_SIZE; x++) {
					Province province = provinceAt(scenario.getGame(), (2 * x + 1) * width / (2 * ICON_SIZE), (2 * y + 1) * height / (2 * ICON_SIZE));
					if (province != null) {
						icon.setPixelIfInside(x, y, iconColorOf(province));
					}
				}
			}
			scenario.setIcon(Picture2.fromImage(icon));
		}
		this.modified = true;
	}

	private Province provinceAt(World world, int x, int y) {
		for (int i = 0; i < world.getTiles().getItemCount(); i++) {
			Province province = world.getTiles().getItem(i);
			WorldMap look = this.getSettings().getWorldMap(province);
			if ((look != null) && look.isInBounds(x, y)) {
				return province;
			}
		}
		return null;
	}

	private static int iconColorOf(Province province) {
		if (province.getTerrain().isWater()) {
			return 0xFF6DCFF6;
		}
		Player owner = province.getOwner();
		// the nation's colour is kept in its size field
		return (owner != null) ? 0xFF000000 | owner.getNation().getSize() : 0xFFE8E8E8;
	}



	public boolean isModified() {
		return this.modified;
	}

	/** Records that the campaign was saved: no unsaved edits remain. */
	public void markSaved() {
		this.modified = false;
	}

	/** Marks the edited world balanced or not (its stored 'active' flag, which rated games require). */
	public void setBalanced(boolean balanced) {
		this.getActiveSchemaSet().setActive(balanced);
		this.modified = true;
	}

	/** Turns fog of war on or off for the edited world (its rule flag, GameSettings.isFogOfWar). */
	public void setFogOfWar(boolean fogOfWar) {
		this.getActiveSchemaSet().getSettings().setMusicEnabled(fogOfWar);
		this.modified = true;
	}

	/** Takes over the graphics (map image blocks, tile images, looks) of another bundle's settings. */
	public void mergeSettings(Realm other) {
		this.getSettings().mergeFrom(other);
		this.modified = true;
	}

	/**
	 * Sets the edited world's yields per 1,000,000 population: commerce (MapSettings gold factor,
	 * the settlement commerce income) and taxes (food factor).
	 */
	public void setEconomy(int commerce, int taxes) {
		MapSettings settings = this.getActiveSchemaSet().getTiles().getSettings();
		settings.setGoldFactor(commerce);
		settings.setFoodFactor(taxes);
		this.modified = true;
	}

	/**
	 * Sets how far every movable piece of the edited world travels (its movement's base move).
	 */
	public void setShipTravelMax(int tiles) {
		World world = this.getActiveSchemaSet();
		for (int i = 0; i < world.getPieceTotal(); i++) {
			SnapshotData data = world.getPiece(i);
			if (data.hasMovement) {
				data.movement.setBaseMove(tiles);
			}
		}
		this.modified = true;
	}

	/** Turns military upkeep on or off for the edited world (its rule flag 15, GameSettings hideLabels). */
	public void setUpkeepAdjustable(boolean adjustable) {
		this.getActiveSchemaSet().getSettings().setHideLabels(adjustable);
		this.modified = true;
	}

	/** Turns the commando (ruler) unit on or off for the edited world (GameSettings.isCommandoEnabled). */
	public void setCommando(boolean commando) {
		this.getActiveSchemaSet().getSettings().setTooltipsEnabled(commando);
		this.modified = true;
	}

	/** Sets the edited world's open travel rules (GameSettings.allowsAllyEntry .. allowsEnemyHold, hasTravelPenalty). */
	public void setTravelRules(boolean friendly, boolean friendlyRuler, boolean other, boolean otherRuler, boolean penalty) {
		GameSettings rules = this.getActiveSchemaSet().getSettings();
		rules.setCompactView(friendly);
		rules.setLowDetail(friendlyRuler);
		rules.setFullScreen(other);
		rules.setWidescreen(otherRuler);
		rules.setShowHelp(penalty);
		this.modified = true;
	}

}
