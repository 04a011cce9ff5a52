package com.elrefen.app.board;

import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.elrefen.app.game.savegame.Game;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.economy.ResourceLedger;
import com.elrefen.app.game.savegame.board.map.rules.Rules;
import com.elrefen.app.game.savegame.board.map.types.Climate;
import com.elrefen.app.game.savegame.board.map.types.ImprovementKind;
import com.elrefen.app.game.savegame.board.map.types.Position;
import com.elrefen.app.game.savegame.board.map.zone.Zones;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.game.savegame.board.unit.Unit;
import com.elvovex.lib.codec.PairCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Hex map stored row-major in one array: tile (x, y) sits at index y * width + x, e.g. x=3, y=2 on
 * a width of 10 is index 23.
 */
public final class Board {

	public final static PairCodec serializer = new BoardSerializer();
	
	Tile[] tiles;
	
	int width;
	int height;
	boolean wrapping;
	GameDate region;
	Overlay overlay;
	Climate climate;
	ResourceLedger layer;
	Rules rules;
	
	
	/**
	 * All tiles start as water; caches start unset at -1.
	 */
	public static Board create(int width, int height, boolean wrapping) {
		Board board = new Board();
		// A wrapping board needs an even width, so an odd width loses one column, e.g. 41 becomes
		// 40.
		if (wrapping && width % 2 == 1) width--; // make it even if wrapping
		board.width = width;
		board.height = height;
		board.wrapping = wrapping;
		
		board.tiles = new Tile[width * height];
		int i = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				board.tiles[i] = Tile.create(TerrainType.WATER, x, y);
				i++;
			}
		}
		
		board.setRegion(GameDate.ofYear(0));
		board.setOverlay(Overlay.createDefault());
		board.setClimate(Climate.createDefault());
		board.setLayer(ResourceLedger.create());
		board.setRules(Rules.createDefault());
		
		return board;
	}
	
	/**
	 * Returns the board's map width.
	 */
	public int getWidth() {
		return width;
	}
	
	/**
	 * Returns the board's map height.
	 */
	public int getHeight() {
		return height;
	}
	
	/** 
	 * Resizes the entire board. On clear, all units are removed and all tiles are reset.
	 */
	public void resize(Game game, int width, int height, boolean clear) {
		// Units are removed on clear, or from tiles outside the new size when shrinking; on clear
		// every tile is reset.
		if (clear || width < getWidth() || height < getHeight()) {
			// we need to avoid that anything referencing our units is still around after this process 
			
			for (int y=0; y<getHeight(); y++) {
				for (int x=0; x<getWidth(); x++) {
					if (clear || x >= width || y >= height) {
						Tile tile = tileAt(x, y);
						
						// remove all units
						for (int i=0; i<GroundLevel.getValues().length; i++) {
							Unit unit = tile.getUnit(GroundLevel.getValues()[i]);
							if (unit != null) {
								game.removeUnit(unit);
							}
						}
						
						// clear tiles that are outside the new size or on clear
						tile.setLabel(null);
						// Owner is reset only when the tile is land before the terrain change
						// below.
						if (tile.isLand()) {
							tile.setOwner(null);
						}
						tile.setTerrain(TerrainType.WATER);
						tile.setFeature(null);
						
						tile.setImprovement(null);
					}
				}
			}
		}
		
		// resize board
		Tile[] backupTiles = new Tile[width * height];
		// Tiles inside both old and new sizes are kept as the same objects; only added cells get
		// fresh water tiles. Every kept tile loses its city.
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				if (x < getWidth() && y < getHeight()) {
					// we keep the same tile content
					backupTiles[y * width + x] = tiles[y * getWidth() + x];
					
					// no city units allowed
					backupTiles[y * width + x].setCity(null);
				} else {
					// fresh tiles
					backupTiles[y * width + x] = Tile.create(TerrainType.WATER, x, y);
				}
				
			}
		}
		cachedCount = -1;
		// Width and height are updated last because the copy above still indexes the old array
		// with the old width.
		tiles = backupTiles;
		this.width = width;
		this.height = height;
		
	}
	
	/**
	 * Moves content by (dx, dy); all units are removed and land ownership cleared first, and cells
	 * shifted out of range are dropped.
	 */
	public void shift(Game game, int dx, int dy) {
		// we need to avoid that anything referencing our units is still around after this process 
		for (int y=0; y<getHeight(); y++) {
			for (int x=0; x<getWidth(); x++) {
				Tile tile = tileAt(x, y);
				
				// remove all units
				for (int i=0; i<GroundLevel.getValues().length; i++) {
					Unit unit = tile.getUnit(GroundLevel.getValues()[i]);
					if (unit != null) {
						game.removeUnit(unit);
					}
				}
				
				// clear land tiles
				if (tile.isLand()) {
					tile.setOwner(null);
				}
			}
		}
		
		cachedCount = -1;
		// shift board
		int width = this.width;
		int height = this.height;
		Tile[] backupTiles = new Tile[width * height];
		for (int y=0; y<height; y++) {
			for (int x=0; x<width; x++) {
				// Each new cell pulls from the old cell at (x - dx, y - dy); uncovered cells
				// become fresh water.
				int oldX = x - dx;
				int oldY = y - dy;
				if (oldX >= 0 && oldX < width && oldY >= 0 && oldY < height) {
					// we keep the same tile content (but update the coordinates!)
					backupTiles[y * width + x] = tiles[oldY * width + oldX];
					// Kept tiles get new coordinates so their stored position matches their new
					// index.
					backupTiles[y * width + x].setCoordinates(x, y);
					
					// no city units allowed
					backupTiles[y * width + x].setCity(null);
				} else {
					// fresh tiles
					backupTiles[y * width + x] = Tile.create(TerrainType.WATER, x, y);
				}
			}
		}
		tiles = backupTiles;
		this.width = width;
		this.height = height;
	}

	public boolean isWrapping() {
		return wrapping;
	}
	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
	}

	public boolean isInside(int x, int y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}
	
	public Nation actorAt(Position location) {
		return actorAt(location.getX(), location.getY());
	}
	
	/**
	 * On water bordering land, returns the owner holding the most of the six neighbors; ties keep
	 * the first found. Elsewhere returns the tile's own owner.
	 */
	public Nation actorAt(int x, int y) {
		Tile tile = tileAt(x, y);
		if (isNearWater(x, y)) {
			// water next to land: use the most common neighboring owner
			Nation best = null;
			int bestCount = 0;
			for (int i=0; i<HexDirection.getValues().length; i++) {
				HexDirection dir = HexDirection.getValues()[i];
				int other_x = x + dir.getRowStep();
				int other_y = y + dir.getParityOffset(x);
				if (isInside(other_x, other_y) && tileAt(other_x, other_y).hasOwner()) {
					Nation nation = tileAt(other_x, other_y).getOwner();
					
					// do we still need to count?
					if (nation != best) {
						int count = 0;
						for (int j=0; j<HexDirection.getValues().length; j++) {
							HexDirection closeDir = HexDirection.getValues()[j];
							int close_x = x + closeDir.getRowStep();
							int close_y = y + closeDir.getParityOffset(x);
							if (isInside(close_x, close_y) && tileAt(close_x, close_y).getOwner() == nation) {
								count++;
							}
						}
						if (count > bestCount) {
							best = nation;
							bestCount = count;
						}
					}
				}
			}
			return best;
		} else {
			return tile.getOwner();
		}
	}
	
	/**
	 * With bridge set, a water tile takes the level of the first land neighbor whose level is
	 * non-zero, else its own.
	 */
	public int getLevel(Tile tile, boolean bridge) {
		// treat water as part of land tile?
		if (bridge && !tile.getTerrain().isLand()) {
			int x = tile.getCoordinates().getX();
			int y = tile.getCoordinates().getY();
			for (int i=0; i<HexDirection.getValues().length; i++) {
				Tile neighbor = neighborAt(x, y, HexDirection.getValues()[i]);
				if (neighbor != null && neighbor.getTerrain().isLand()) {
					int level = neighbor.getVariant();
					if (level != 0) {
						// we use a water tile as part of this land's level
						return level;
					}
				}
			}
			
			// we could find no neighboring land - use water's own level
			return tile.getVariant();
			
		} else {
			// we use the tile's own level
			return tile.getVariant();
		}
	}
	
	public boolean isNearWater(Position location) {
		return isNearWater(location.getX(), location.getY());
	}
	
	public boolean isNearWater(int x, int y) {
		if (tileAt(x, y).getTerrain().isWater()) {
			for (int i=0; i<HexDirection.getValues().length; i++) {
				HexDirection dir = HexDirection.getValues()[i];
				
				// sanity check
				if (hasNeighbor(x, y, dir)) {
					// check if land is near				
					if (neighborAt(x, y, dir).getTerrain().isLand()) {
						return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}
	}

	public boolean isNearLand(Position location) {
		return isNearLand(location.getX(), location.getY());
	}
	
	public boolean isNearLand(int x, int y) {
		if (tileAt(x, y).getTerrain().isLand()) {
			for (int i=0; i<HexDirection.getValues().length; i++) {
				HexDirection dir = HexDirection.getValues()[i];
				
				// sanity check
				if (hasNeighbor(x, y, dir)) {
					// check if water is near				
					if (neighborAt(x, y, dir).getTerrain().isWater()) {
						return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}
		
	}
	
	public boolean isBorder(Position location) {
		return isBorder(location.getX(), location.getY());
	}
	
	/**
	 * Walks the neighbors in order counting runs of same-level and other-level tiles; a border
	 * needs at least two runs of each. Off-map neighbors count as different. The run checks do not
	 * wrap round from the last direction to the first.
	 */
	public boolean isBorder(int x, int y) {
		int level = tileAt(x, y).getVariant();
		int sameCount = 0;
		int diffrCount = 0;
		
		// check very first case
		HexDirection dir = HexDirection.getValues()[0];
		int other_x = x + dir.getRowStep();
		int other_y = y + dir.getParityOffset(x);
		boolean lastSameLevel;
		if (isInside(other_x, other_y) && tileAt(other_x, other_y).getVariant() == level) {
			sameCount++;
			lastSameLevel = true;
		} else {
			diffrCount++;
			lastSameLevel = false;
		}
		
		// check rest
		for (int i=1; i<HexDirection.getValues().length; i++) {
			dir = HexDirection.getValues()[i];
			other_x = x + dir.getRowStep();
			other_y = y + dir.getParityOffset(x);
			if (isInside(other_x, other_y) && tileAt(other_x, other_y).getVariant() == level) {
				// level match
				if (!lastSameLevel) {
					sameCount++;
					lastSameLevel = true;
				}
			} else {
				// level mismatch
				if (lastSameLevel) {
					diffrCount++;
					lastSameLevel = false;
				}
			}
		}
		
		return sameCount >= 2 && diffrCount >= 2;
	}
	
	public boolean isReachable(Position start, int range, ImprovementKind type) {
		return isReachable(start.getX(), start.getY(), range, type);
	}
	
	/**
	 * A range of 0 checks only the start tile; each step moves straight on or turns right.
	 */
	public boolean isReachable(int x, int y, int range, ImprovementKind type) {
		// own tile?
		if (type.equals(tileAt(x, y).getImprovementKind())) {
			return true;
		}
		
		if (range > 0) {
			for (int i=0; i<HexDirection.getValues().length; i++) {
				HexDirection dir = HexDirection.getValues()[i];
				if (isReachableVia(x, y, range, type, dir)) {
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
	
	private boolean isReachableVia(int startX, int startY, int range, ImprovementKind type, HexDirection via) {
		if (hasNeighbor(startX, startY, via)) {
			Tile next = neighborAt(startX, startY, via);

			// same tile type?
			if (type.equals(next.getImprovementKind())) {
				return true;
			}
			
			// Range is spent after the neighbor is tested, so a range of 1 checks only the
			// neighbor.
			range--;
			if (range <= 0) {
				return false;
			}

			int x = next.getCoordinates().getX();
			int y = next.getCoordinates().getY();
			if (isReachableVia(x, y, range, type, via)) {
				return true;
			}

			if (isReachableVia(x, y, range, type, via.getRight())) {
				return true;
			}
			
			return false;
		} else {
			return false;
		}
	}
	
	public int countTerrain(TerrainType type) {
		// go over all cells
		int count = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				if (tileAt(x, y).getTerrain() == type) {
					count++;
				}
			}
		}
		return count;
	}
	
	
	public int countNeighborTerrain(Position location, TerrainType type) {
		int count = 0;
		for (int i=0; i<HexDirection.getValues().length; i++) {
			HexDirection dir = HexDirection.getValues()[i];
			if (hasNeighbor(location, dir) && neighborAt(location, dir).getTerrain() == type) {
				count++;
			}
		}
		return count;
	}
	
	public int countNeighborBiome(Position location, TerrainFeature type) {
		int count = 0;
		for (int i=0; i<HexDirection.getValues().length; i++) {
			HexDirection dir = HexDirection.getValues()[i];
			if (hasNeighbor(location, dir) && neighborAt(location, dir).getFeature() == type) {
				count++;
			}
		}
		return count;
	}

	public boolean hasNeighbor(Position location, HexDirection direction) {
		return hasNeighbor(location.getX(), location.getY(), direction);
	}
	
	/**
	 * Wrapping applies only to the row step and works across both the left and right edges.
	 */
	public boolean hasNeighbor(int x, int y, HexDirection direction) {
		return isInside(
				(wrapping ? (x + direction.getRowStep() + width) % width : x + direction.getRowStep()), 
				y + direction.getParityOffset(x));
	}
	
	public Tile neighborAt(Position location, HexDirection direction) {
		return neighborAt(location.getX(), location.getY(), direction);
	}
	
	public Tile neighborAt(int x, int y, HexDirection direction) {
		return tileAt((wrapping ? (x + direction.getRowStep() + width) % width : x + direction.getRowStep()), y + direction.getParityOffset(x));
	}	

	/**
	 * Returns null outside the board; callers that chain calls must check hasNeighbor or isInside
	 * first.
	 */
	public Tile tileAt(int x, int y) {
		if (isInside(x, y)) {
			return tiles[y * width + x];
		} else {
			return null;
		}
	}
	
	public Tile tileAt(Position location) {
		return tileAt(location.getX(), location.getY());
	}
	
	public int getSlot(Unit unit) {
		return getLevel(unit.getInfo().getLocation(), unit.getInfo().getSpec().usesBridges());
	}
	
	public int getLevel(int x, int y, boolean ignoreSea) {
		return getLevel(tileAt(x, y), ignoreSea);
	}
	
	public int getLevel(Position location, boolean ignoreSea) {
		return getLevel(tileAt(location), ignoreSea);
	}
	
	
	
	
	/**
	 * Performance (number of) calculations and caches.
	 */
	
	private int cachedCount = -1;
	private int cachedOwned = -1;
	private int cachedVisible = -1;
	private int cachedReachable = -1;
	
	public int countGroups() {
		if (cachedCount < 0) {
			cachedCount = Zones.countGroups(this);
		}
		return cachedCount;
	}
	
	public int countOwned(Game state) {
		if (cachedOwned < 0) {
			cachedOwned = Zones.countOwned(state);
		}
		return cachedOwned;
	}
	
	public void resetOwned() {
		cachedOwned = -1;
	}
	
	public int countVisible(Game state) {
		if (cachedVisible < 0) {
			cachedVisible = Zones.countVisible(state);
		}
		return cachedVisible;
	}
	
	public void resetVisible() {
		cachedVisible = -1;
	}
	
	public int countReachable(Game state) {
		if (cachedReachable < 0) {
			cachedReachable = Zones.countReachable(state);
		}
		return cachedReachable;
	}
	
	public void resetReachable() {
		cachedReachable = -1;
	}
	
	/**
	 * Level and group assignment.
	 */
	
	public boolean hasGroups() {
		return countGroups() >= 1;
	}
	
	private List scratch = null;
	
	/**
	 * Flood fill from (x, y) over tiles with the same land or water kind. Blocked tiles get level
	 * 0; the level moves up by one only if at least one tile took it.
	 */
	private int assignGroup(List scratch, int level, int x, int y) {
		boolean changed = false;

		// start new zone
		scratch.add(tileAt(x, y).getCoordinates());
		boolean land = tileAt(x, y).getTerrain().isLand();
		
		// go over all cells this zone
		while (scratch.size() > 0) {
			Position current = (Position)scratch.get(scratch.size() - 1);
			scratch.remove(scratch.size() - 1);
			
			Tile tile = tileAt(current);
			// A level other than -1 means the tile is done, so every tile is handled once per
			// pass.
			if (tile.getVariant() != -1) {
				// already assigned... move on...
			} else {
				// do we have to cancel the new pattern for this item?
				if (tile.hasFeature()) {
					if (tile.getFeature().isRiver()) {
						// River land is blocked unless an intact bridge stands on its base level.
						if (tile.getTerrain().isLand()) {
							// test if the unit on this tile prevents a bridge
							Unit object = tile.getUnit(GroundLevel.BASE);
							if (object == null) {
								tile.setVariant(0);
								continue;
							} else {
								if (object.isDestroyed()) {
									tile.setVariant(0);
									continue;
								} else {
									if (!object.isBridge()) {
										tile.setVariant(0);
										continue;
									}
								}
							}
						}
					} else {
						// Features that are neither rivers nor flora block the tile.
						if (!tile.getFeature().isFlora()) {
							tile.setVariant(0);
							continue;
						}
					}
				}
				
				// check if the tile type is within our group and grab it!
				if (tile.getTerrain().isLand() == land) {
					// it's mine now!
					tile.setVariant(level);
					changed = true;
					
					// add neighbors
					for (int i=0; i<HexDirection.getValues().length; i++) {
						Tile neighbor = neighborAt(current, HexDirection.getValues()[i]);
						if (neighbor != null) {
							scratch.add(neighbor.getCoordinates());
						}
					}
				}
			}
		}
		
		// level used?
		if (changed) {
			level++;
			return level;
		} else {
			return level;
		}
	}
	
	/**
	 * Every tile is reset to -1 first so the flood fill can tell unassigned tiles apart.
	 */
	public void assignGroups() {
		cachedCount = -1;
		// clean up current level assignment
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				tileAt(x, y).setVariant(-1);
			}
		}
		
		// create the scratch list
		if (scratch == null) {
			// The scratch list is reused between calls to avoid a new allocation each pass.
			scratch = new ArrayList(this.width * this.height / 2);
		} else {
			scratch.clear();
		}
		 
		// go over all cells
		int level = 1; // level "0" marks blocked tiles and "-1" tiles not yet assigned
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				level = assignGroup(scratch, level, x, y);
			}
		}
	}

	
	/**
	 * Property access.
	 */
	
	public GameDate getRegion() {
		return region;
	}
	public void setRegion(GameDate region) {
		this.region = region;
	}
	
	public Overlay getOverlay() {
		return overlay;
	}
	public void setOverlay(Overlay overlay) {
		this.overlay = overlay;
	}
	
	public Climate getClimate() {
		return climate;
	}
	private void setClimate(Climate climate) {
		this.climate = climate;
	}
	
	public ResourceLedger getLayer() {
		return layer;
	}
	private void setLayer(ResourceLedger layer) {
		this.layer = layer;
	}

	public Rules getRules() {
		return rules;
	}
	private void setRules(Rules rules) {
		this.rules = rules;
	}
	
	
}
