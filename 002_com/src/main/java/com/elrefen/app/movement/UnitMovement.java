/*
 * Holds per-unit movement state and answers movement questions by delegating to the unit type's
 * MovementComponent through getMovementRules. The state covers population, encampment order and
 * location, remaining moves, morale, facing and a byte bonus. findReachable and the recursive
 * tryTile spread outward over hex neighbours, either to decide whether any move exists or to
 * gather every reachable or attackable Position into a caller's list. computePath uses that list
 * as a workspace: it clears and refills it with NORMAL reachable tiles, chooses a destination for
 * the requested highlight mode, then asks the PathFinder for the route and returns it as a
 * Position array. SERIALIZER reads and writes the package-private fields directly.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.board2.HighlightType;
import com.elrefen.app.core.game.world.map.geometry.Position;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.UnitOrder;
import com.elrefen.app.logic.game.model.unit.path.Path;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.logic.game.model.unit.path.PathStep;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.util.text.number.NumberFormatter;
import com.elvovex.lib.boot.core.BootContext;
import com.elvovex.lib.boot.logging.Log;

import java.util.List;

public final class UnitMovement extends ArmyBase {

	/**
	 * Shared codec instance that accesses the fields below directly, so any field change must be
	 * mirrored in its write and read order.
	 */
	public static final PairCodec SERIALIZER = new UnitMovementSerializer();

	// ========== Fields ==========

	int population;
	boolean encamped;
	/**
	 * Order the unit is encamped under; null means none, which is what hasEncampment reports.
	 */
	UnitOrder encampment;
	Position location;
	/**
	 * Kept within 0..getMaxMoves() only when set through setMovesLeft; create and the serializer
	 * assign it directly.
	 */
	int movesLeft;
	/**
	 * Range is 100..250 when set through setMorale, which tierOf maps to tiers 0..3.
	 */
	int morale;
	HexDirection facing;
	/**
	 * Stored as a byte; setBonusPercent clamps to 0..100, which fits in a byte without overflow.
	 */
	@Deprecated byte bonusPercent;

	UnitMovement() {
	}

	/**
	 * Starts from the scenario's default population, with no encampment, zero moves and facing
	 * DEG_000. Morale starts at 100, the lowest value setMorale allows, which is tier 0. location
	 * stays null.
	 */
	public static UnitMovement create(Scenario scenario) {
		UnitMovement m = new UnitMovement();
		m.population = scenario.getDefaults().population;
		m.encamped = false;
		m.encampment = null;
		m.movesLeft = 0;
		m.morale = 100;
		m.facing = HexDirection.DEG_000;
		m.bonusPercent = 0;
		return m;
	}

	// ========== Population ==========

	public MovementComponent getMovementRules() {
		// Rules come from the unit's type, so every movement query below reflects the type rather
		// than this instance.
		return getUnit().getType().getMovement();
	}

	public String getPopulationText() {
		return NumberFormatter.format(getPopulation());
	}

	public int getPopulation() {
		return population;
	}

	public void setPopulation(int population) {
		this.population = population;
	}

	public boolean isEncamped() {
		return encamped;
	}

	public void setEncamped(boolean encamped) {
		this.encamped = encamped;
	}

	public int getMoveCost(Game2 game, Position position) {
		MovementComponent movementRules = getMovementRules();
		int moveCost = movementRules.getMoveCost(game, position, getUnit());
		return moveCost;
	}

	public int getMoveCostToTile(Game2 game, Tile tile) {
		MovementComponent movementRules = getMovementRules();
		return movementRules.getTileMoveCost(game, tile, getUnit());
	}

	public boolean hasEncampment() {
		return encampment != null;
	}

	public UnitOrder getEncampment() {
		return encampment;
	}

	public void setEncampment(UnitOrder encampment) {
		this.encampment = encampment;
	}

	public Position getLocation() {
		return location;
	}

	public void setLocation(Position location) {
		this.location = location;
	}

	// ========== Movement ==========

	public String describeTurns() {
		// Integer.MAX_VALUE is treated as unlimited; otherwise the text shows remaining moves over
		// the maximum, e.g. 2/5 turns.
		if (getMaxMoves() == Integer.MAX_VALUE) {
			return Messages.get("nolimit[i18n]: no limit");
		} else {
			return Messages.get("XYturns[i18n]: {0}/{1} turns", getMovesLeft(), getMaxMoves());
		}
	}

	public boolean isTransport() {
		return getMovementRules().hasCargo();
	}

	public int getMaxMoves() {
		MovementComponent c = getMovementRules();
		// The maximum is the component's cargo limit, which also bounds setMovesLeft.
		return c.getCargoLimit();
	}

	public int getMovesLeft() {
		return movesLeft;
	}

	public void setMovesLeft(int moves) {
		// Out-of-range values are pinned to the bounds, e.g. with a maximum of 5, a value of 7
		// becomes 5 and -1 becomes 0.
		this.movesLeft = MathUtil.clamp(moves, 0, getMaxMoves());
	}

	// ========== Morale ==========

	private static final int[] TIER_THRESHOLDS = new int[] {125, 175, 225};

	/**
	 * Thresholds are checked from the highest down, so morale 180 gives tier 2, 225 gives tier 3
	 * and 124 gives tier 0.
	 */
	public static int tierOf(int morale) {
		int tier = 0;
		if (morale >= TIER_THRESHOLDS[2]) tier = 3;
		else if (morale >= TIER_THRESHOLDS[1]) tier = 2;
		else if (morale >= TIER_THRESHOLDS[0]) tier = 1;
		return tier;
	}

	public int getMoraleTier() {
		return tierOf(morale);
	}

	public int getMorale() {
		return morale;
	}

	public void setMorale(int morale) {
		// Values outside 100..250 are pinned to the nearest bound, e.g. 300 becomes 250.
		this.morale = MathUtil.clamp(morale, 100, 250);
	}

	// ========== Cargo ==========

	public boolean canEnter(Province product) {
		MovementComponent rules = getMovementRules();
		return rules.containsGood(product);
	}

	public int getEnterCost(Province product) {
		MovementComponent rules = getMovementRules();
		int cost = rules.getGoodAmount(product);
		if (getUnit().hasCombat()) {
			// The base amount is scaled by current over maximum strength using integer division,
			// e.g. an amount of 10 at strength 3 of 4 gives 7.
			cost = cost * getUnit().getCombat().getStrength() / getUnit().getCombat().getMaxStrength();
		}
		// A result rounded down to zero is lifted to 1 when the base amount is non-zero, e.g. an
		// amount of 1 at strength 1 of 4 gives 0 and then 1. A zero base amount stays 0.
		if (cost == 0 && getMovementRules().getGoodAmount(product) != 0) {
			cost = 1;
		}
		return cost;
	}

	// ========== Facing ==========

	public HexDirection getFacing() {
		return facing;
	}

	public void setFacing(HexDirection facing) {
		this.facing = facing;
	}

	// ========== Bonus ==========

	@Deprecated
	public String getBonusText() {
		if (bonusPercent == 0) {
			return Messages.get("none[i18n]: none");
		} else {
			return bonusPercent + "%";
		}
	}

	@Deprecated
	public int getBonusPercent() {
		return bonusPercent;
	}

	@Deprecated
	public void setBonusPercent(int bonus) {
		this.bonusPercent = (byte) MathUtil.clamp(bonus, 0, 100);
	}

	// ========== Moves ==========

	public boolean canMoveTo(PathFinder pathFinder, Game2 game, HighlightType movement) {
		// Passing a null list makes the search stop at the first hit.
		return findReachable(null, pathFinder, game, movement);
	}

	/**
	 * Adds into the caller's list, which is not cleared here; tryTile skips Positions already
	 * present.
	 */
	public void collectMoves(List tiles, PathFinder pathFinder, Game2 game, HighlightType movement) {
		findReachable(tiles, pathFinder, game, movement);
	}

	/**
	 * Computes a step budget from upkeep goods. It then starts tryTile once per hex direction from
	 * the unit's position, with the unit's move points less the cost of its own tile.
	 */
	private boolean findReachable(List collected, PathFinder pathFinder, Game2 game, HighlightType movement) {
		Unit2 unit = getUnit();
		Position startPos = unit.getMobility().getPosition();
		int maxUnitMoves;
		// Only types with an upkeep good under active ownership are step-limited; all others get
		// Integer.MAX_VALUE.
		if (getMovementRules().hasUpkeepGood() && unit.getOwnership().isActive()) {
			if (unit.getTerrain().getLevel() == GroundLevel.UPPER && unit.getStatus().isSupplied()) {
				// On the upper level while supplied, a unit without a structure is unlimited. A
				// unit with a structure is unlimited only if the nation holds some of the good,
				// and gets zero steps otherwise.
				if (unit.getMobility().hasStructure()) {
					int available = unit.getOwnership().getNation().getStock(getMovementRules().getUpkeepGood());
					maxUnitMoves = available <= 0 ? 0 : Integer.MAX_VALUE;
				} else {
					maxUnitMoves = Integer.MAX_VALUE;
				}
			} else {
				int available = unit.getOwnership().getNation().getStock(getMovementRules().getUpkeepGood());
				int needed = getMovementRules().getUpkeepAmount();
				// Ceiling division of stock by per-step upkeep, e.g. 5 in stock at 2 per step
				// allows 3 steps, and 0 in stock allows none.
				maxUnitMoves = (available + needed - 1) / needed;
			}
		} else {
			maxUnitMoves = Integer.MAX_VALUE;
		}
		int units = unit.getStatus().getMovePoints();
		// Move points minus the start tile's cost is the budget tryTile spends; a negative value
		// makes every direction fail at once.
		int movesLeft = units - getMoveCost(game, startPos);
		if (collected != null) {
			int initialSize = collected.size();
			for (int i = 0; i < HexDirection.getValues().length; i++) {
				HexDirection direction = HexDirection.getValues()[i];
				tryTile(collected, pathFinder, game, movement, startPos, direction, movesLeft, maxUnitMoves);
			}
			// In collect mode, success means the list grew, so entries present before the call do
			// not count.
			return collected.size() > initialSize;
		} else {
			for (int i = 0; i < HexDirection.getValues().length; i++) {
				HexDirection direction = HexDirection.getValues()[i];
				if (tryTile(null, pathFinder, game, movement, startPos, direction, movesLeft, maxUnitMoves)) {
					return true;  // Found!
				}
			}
			return false;  // Not found!
		}
	}

	/**
	 * Examines one neighbour of pos in direction t, records it if the mode accepts it, then may
	 * recurse forward. movesLeft and maxUnitMoves are passed by value, so each branch spends its
	 * own copy of the budget.
	 */
	private boolean tryTile(List collected, PathFinder pathFinder, Game2 game, HighlightType movement, Position pos, HexDirection t, int movesLeft, int maxUnitMoves) {
		if (movesLeft < 0) {
			return false;
		}
		if (maxUnitMoves <= 0) {
			return false;
		}
		Board board = game.getBoard();
		int newX = pos.getX() + t.getRowStep();
		// Only x wraps on wrapping boards, e.g. width 40 turns -1 into 39; y is only
		// bounds-checked.
		if (board.isWrapping()) newX = MathUtil.positiveModulo(newX, board.getWidth());
		int newY = pos.getY() + t.getColumnStep(pos.getX());
		if (!board.isInside(newX, newY)) {
			return false;
		}
		// tile is the current position and newTile is the candidate; the attack checks compare the
		// two.
		Tile tile = board.tileAt(pos);
		Tile newTile = board.tileAt(newX, newY);
		Position newTilePos = newTile.getCoordinates();
		boolean found = false;
		boolean canExpand = false;
		Unit2 unit = getUnit();
		switch (movement) {
			case NORMAL_TILE:
				if (unit.hasCombat()) {
					if (unit.getCombat().canAttack(newTile)) {
						// A tile the unit could attack is recorded only when the current position
						// is already collected and is not attackable itself. Such a tile is never
						// walked through, and with a null list found stays false here.
						found = collected != null && collected.contains(pos) && !unit.getCombat().canAttack(tile);
						canExpand = false;
						break;
					}
				}
				if (!unit.getMobility().canEnter(game, newTilePos, true)) {
					return false;
				}
				// Searches with a path length limit of 20; a null path rejects the neighbour.
				Path path = pathFinder.findPath(unit, pos.getX(), pos.getY(), newTilePos.getX(), newTilePos.getY(), 20);
				if (path == null) {
					return false;
				}
				// found means the unit may end on the tile, while canExpand means the search may
				// continue through it; the two are set independently.
				found = unit.getMobility().canStandOn(game, newTile);
				canExpand = unit.getMobility().canMoveThrough(game, newTilePos);
				break;
			case NORMAL:
				if (unit.hasCombat()) {
					// In plain NORMAL mode, attackable tiles are neither listed nor crossed.
					if (unit.getCombat().canAttack(newTile)) {
						return false;
					}
				}
				if (!unit.getMobility().canEnter(game, newTilePos, true)) {
					return false;
				}
				Path path2 = pathFinder.findPath(unit, pos.getX(), pos.getY(), newTilePos.getX(), newTilePos.getY(), 20);
				if (path2 == null) {
					return false;
				}
				found = unit.getMobility().canStandOn(game, newTile);
				canExpand = unit.getMobility().canMoveThrough(game, newTilePos);
				break;
			case ATTACK_TILE:
				if (!unit.hasCombat()) {
					return false;
				}
				// Reachable tiles with a path are always expanded; only tiles that are attackable
				// but not reachable fall to the else branch.
				if (unit.getMobility().canReach(game, newTile)
						&& pathFinder.findPath(unit, pos.getX(), pos.getY(), newTilePos.getX(), newTilePos.getY(), 20) != null) {
					found = unit.getMobility().canStandOn(game, newTile);
					canExpand = true;
				} else if (unit.getCombat().canAttack(newTile)) {
					found = collected != null && collected.contains(pos) && !unit.getCombat().canAttack(tile);
					canExpand = false;
				}
				break;
			case ATTACK_UNIT:
				if (!unit.hasCombat()) {
					return false;
				}
				if (unit.getMobility().canReach(game, newTile)
						&& pathFinder.findPath(unit, pos.getX(), pos.getY(), newTilePos.getX(), newTilePos.getY(), 20) != null) {
					// A reachable tile is listed only if it can be attacked, and expansion
					// continues only where the unit could stand.
					found = unit.getCombat().canAttack(newTile);
					canExpand = unit.getMobility().canStandOn(game, newTile);
				} else if (unit.getCombat().canAttack(newTile)) {
					found = true;
					canExpand = false;
				}
				break;
			default:
				throw new RuntimeException("Invalid movement: " + movement);
		}
		if (found) {
			if (collected == null) {
				return true;  // No need to collect them all!
			}
			// contains keeps each Position in the list once.
			if (!collected.contains(newTilePos)) {
				collected.add(newTilePos);
			}
		}
		switch (movement) {
			case NORMAL_TILE:
			case NORMAL:
				break;
			case ATTACK_TILE:
			case ATTACK_UNIT:
				// Weapon range drops to 1 when the unit has a fortified structure; ranges below 2
				// are left as they are.
				int attackRange = unit.getCombat().getWeapon().getRange();
				if (attackRange >= 2) {
					if (getUnit().getMobility().hasStructure() && getUnit().getMobility().getStructure().isFortified()) {
						attackRange = 1;
					}
				}
				// Scans the square around pos and keeps only tiles within range, e.g. range 2
				// checks 25 offsets and drops those at distance above 2.
				for (int y = -attackRange; y <= attackRange; y++) {
					for (int x = -attackRange; x <= attackRange; x++) {
						int attX = pos.getX() + x;
						int attY = pos.getY() + y;
						if (!board.isInside(attX, attY)) {
							continue;  // Not a real tile!
						}
						int dist = pos.distanceTo(attX, attY);
						if (dist > attackRange) {
							continue;  // Not within range!
						}
						Tile attTile = board.tileAt(attX, attY);
						if (unit.getCombat().canAttack(attTile)) {
							if (collected == null) {
								return true;  // No need to collect them all!
							}
							if (!collected.contains(attTile.getCoordinates())) {
								collected.add(attTile.getCoordinates());
								// Newly added attackable tiles also mark this call as successful.
								found = true;
							}
						}
					}
				}
				break;
			default:
				throw new RuntimeException("Invalid movement: " + movement);
		}
		if (canExpand) {
			Position newPos = newTilePos;
			// Entering the new tile costs moves, and each expansion uses up one step of the upkeep
			// budget.
			int costToEnter = getMoveCost(game, newPos);
			movesLeft -= costToEnter;
			if (unit.isOwned() && unit.getOwnership().isHostile(game, newPos)) {
				// Hostile tiles cap the remaining moves at zero. With positive tile costs, the
				// next ring is still tested but nothing beyond it.
				movesLeft = MathUtil.min(movesLeft, 0);
			}
			maxUnitMoves -= 1;
			// Recursion follows only t and its left and right neighbours, spreading away from the
			// start without turning back.
			if (tryTile(collected, pathFinder, game, movement, newPos, t, movesLeft, maxUnitMoves)) {
				found = true;
			}
			if (tryTile(collected, pathFinder, game, movement, newPos, t.getLeft(), movesLeft, maxUnitMoves)) {
				found = true;
			}
			if (tryTile(collected, pathFinder, game, movement, newPos, t.getRight(), movesLeft, maxUnitMoves)) {
				found = true;
			}
		}
		return found;
	}

	/**
	 * Outside the upper level, the number of neighbouring tiles with the home region's biome must
	 * equal the unit's board slot. After that, the placement rule decides, with a null nation for
	 * unowned units.
	 */
	public boolean canStopAt(Game2 game, Position position) {
		Unit2 unit = getUnit();
		int unitSlot = game.getBoard().getSlot(unit);
		if (game.getBoard().countNeighborBiome(position, unit.getMobility().getHome().getRegion().getBiome()) != unitSlot) {
			if (unit.getTerrain().getLevel() != GroundLevel.UPPER) {
				return false;
			}
		}
		Nation nation = null;
		if (unit.isOwned()) {
			nation = unit.getOwnership().getNation();
		}
		if (unit.getMobility().getPlacement().allows(game, nation, position)) {
			return true;
		}
		return false;
	}

	/**
	 * An empty array means no move is needed, while null means no route was found.
	 */
	private static final Position[] NO_PATH = new Position[0];

	public Position[] pickStep(List workspace, PathFinder pathFinder, Game2 game, HighlightType movement, Position target) {
		// Both public callers pass findOnly as false; only pickAttackStep allows the retry towards
		// a farther tile.
		return computePath(workspace, false, pathFinder, game, movement, target, false);
	}

	public Position[] pickAttackStep(List workspace, PathFinder pathFinder, Game2 game, HighlightType movement, Position target) {
		return computePath(workspace, false, pathFinder, game, movement, target, true);
	}

	/**
	 * Refills workspace with NORMAL reachable positions whatever mode is requested, picks a
	 * destination for that mode, then builds the route.
	 */
	private Position[] computePath(List workspace, boolean findOnly, PathFinder pathFinder, Game2 game, HighlightType movement, Position target, boolean canAttack) {
		Board board = game.getBoard();
		Unit2 unit = getUnit();
		Position pos = unit.getMobility().getPosition();
		Position result;
		workspace.clear();
		collectMoves(workspace, pathFinder, game, HighlightType.NORMAL);
		switch (movement) {
			case NORMAL_TILE:
			case NORMAL:
				// The target itself is tried first. An adjacent target is never a NORMAL
				// destination, but in NORMAL_TILE mode it can be one if attackable. Otherwise the
				// reachable, standable neighbour nearest the unit is chosen, the first in
				// direction order on ties.
				if (workspace.contains(target) && unit.getMobility().canStandOn(game, board.tileAt(target))) {
					result = target;
				} else if (pos.distanceTo(target) <= 1) {
					if (movement == HighlightType.NORMAL) {
						result = null;  // Can't go on the target!
					} else if (unit.hasCombat() && unit.getCombat().canAttack(board.tileAt(target))) {
						result = target;  // We can shoot the target!
					} else {
						result = null;
					}
				} else {
					int findDist = Integer.MAX_VALUE;
					Position findNeighborPos = null;
					for (int i = 0; i < HexDirection.getValues().length; i++) {
						HexDirection dir = HexDirection.getValues()[i];
						Tile neighborTile = board.neighborAt(target, dir);
						if (neighborTile != null) {
							Position neighborPos = neighborTile.getCoordinates();
							if (workspace.contains(neighborPos) && unit.getMobility().canStandOn(game, neighborTile)) {
								int dist = pos.distanceTo(neighborPos);
								if (dist < findDist) {
									findDist = dist;
									findNeighborPos = neighborTile.getCoordinates();
								}
							}
						}
					}
					result = findNeighborPos;
				}
				break;
			case ATTACK_TILE:
			case ATTACK_UNIT:
				int attackRange = unit.getCombat().getWeapon().getRange();
				if (attackRange >= 2) {
					if (unit.getMobility().hasStructure() && unit.getMobility().getStructure().isFortified()) {
						attackRange = 1;
					}
				}
				int findScore = Integer.MIN_VALUE;
				Position findNeighborCoord = null;
				for (int y = -attackRange; y <= attackRange; y++) {
					int attY = target.getY() + y;
					for (int x = -attackRange; x <= attackRange; x++) {
						int attX = target.getX() + x;
						if (!board.isInside(attX, attY)) {
							continue;
						}
						int dist = target.distanceTo(attX, attY);
						if (dist > attackRange) {
							continue;
						}
						if (pos.isAt(attX, attY)) {
							// The unit is already within range of the target, so the empty NO_PATH
							// is returned before any search.
							return NO_PATH;
						}
						Tile neighborTile = board.tileAt(attX, attY);
						if (workspace.contains(neighborTile.getCoordinates()) && unit.getMobility().canStandOn(game, neighborTile)) {
							// Prefers the tile farthest from the target, then the one nearest the
							// unit. With range 2, a tile 2 from the target and 3 from the unit
							// scores 1997, which beats a tile 1 from each scoring 999.
							int score = 1000 * dist - pos.distanceTo(attX, attY);
							if (score > findScore) {
								findScore = score;
								findNeighborCoord = board.tileAt(attX, attY).getCoordinates();
							}
						}
					}
				}
				result = findNeighborCoord;
				break;
			default:
				throw new RuntimeException("Movement type not implemented: " + movement);
		}
		if (result == null) {
			if (canAttack) {
				// No direct step: retry from the farthest reachable tile on the path towards the target
				int limit = getMovementRules().getPathLimit(game);
				Path path = pathFinder.findPath(unit, pos.getX(), pos.getY(), target.getX(), target.getY(), limit);
				if (path == null) {
					return null;
				}
				// Walks back from the path's end to index 1 and retries with the last step still
				// in the workspace. The retry passes canAttack as false, so this fallback runs at
				// most once.
				for (int i = path.getLength() - 1; i > 0; i--) {
					PathStep step = path.getStep(i);
					Position stepPos = board.tileAt(step.getX(), step.getY()).getCoordinates();
					if (workspace.contains(stepPos)) {
						return computePath(workspace, findOnly, pathFinder, game, movement, stepPos, false);
					}
				}
				return null;
			} else {
				return null;
			}
		}
		if (findOnly) {
			return NO_PATH;
		}
		// The movement rules' path limit is passed as the path length limit here.
		Path path = pathFinder.findPath(unit, pos.getX(), pos.getY(), result.getX(), result.getY(), getMovementRules().getPathLimit(game));
		if (path == null) {
			if (BootContext.get().getConfig().isDebug()) {
				Log.debug("CompMov: error finding path from " + pos + " to " + result + ".");
			}
			return null;
		}
		int count = path.getLength();
		Position[] realPos;
		// In NORMAL_TILE mode, an enterable target adjacent to the chosen tile gets one extra
		// slot, filled after the loop so the route ends on the target.
		if (movement == HighlightType.NORMAL_TILE && result.distanceTo(target) == 1 && unit.getMobility().canEnter(game, target, true)) {
			realPos = new Position[count + 1];
		} else {
			realPos = new Position[count];
		}
		for (int i = 0; i < count; i++) {
			PathStep step = path.getStep(i);
			Position position = board.tileAt(step.getX(), step.getY()).getCoordinates();
			realPos[i] = position;
		}
		if (realPos.length > count) {
			realPos[realPos.length - 1] = target;
		}
		return realPos;
	}

}
