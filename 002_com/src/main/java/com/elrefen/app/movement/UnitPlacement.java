package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.core.game.board.geometry.coord.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;

/**
 * A placement is on a tile, inside a host, or nowhere; tile and host are never both set by place
 * or putInto.
 */
public final class UnitPlacement extends ArmyBase {

	public static final PairCodec SERIALIZER = new UnitPlacementSerializer();
	
	// mutually exclusive member data
	Tile tile; // if not hosted
	Unit2 host; // if hosted

	UnitPlacement() {}

	public static UnitPlacement create(Scenario owner) {
		UnitPlacement unit = new UnitPlacement();
		unit.tile = null; // not placed
		unit.host = null; // not hosted
		
		return unit;
	}

	public ComponentPosition getPosition() {
		return getUnit().getScenario().getPosition();
	}
	
	public boolean isPlaced() {
		return hasTile();
	}

	/**
	 * A hosted unit reports its host's location, following nested hosts up to the tile.
	 */
	public Position getLocation() {
		if (host != null) {
			return host.getPlacement().getLocation();
		} else if (tile != null) {
			return tile.getCoordinates();
		} else {
			return null;
		}
	}
	
	public boolean hasTile() {
		return getTile() != null;
	}

	// returns true if the unit can move through the tile it is currently on
	boolean canMoveThrough(Game2 game) {
		// Looks up the tile through the unit's own placement; an unplaced unit has no tile and is
		// not restricted.
		Tile tile = getUnit().getPlacement().getTile();
		return tile == null || canMoveThrough(game, tile);
	}
	
	// returns true if the unit can move through the given tile
	boolean canMoveThrough(Game2 game, Tile tile) {
		Unit2 unit = getUnit();
		
		// check game settings
		if (!game.getSettings().isFreeMovement() && !(unit.hasMovement() && unit.getMovement().hasAttacked())) {
			if (tile.isClaimed() && unit.hasControl() && unit.getControl().hasNation()) {
				// tile controlled by someone else?
				if (!tile.isOwnedBy(unit.getControl().getNation())) {
					// Tiles of a nation at war with us are always passable; only non-war foreign
					// tiles are restricted.
					if (tile.getNation().getRelations().getRelation(unit.getControl().getNation()) != Relation.AT_WAR) {
						// permitted?
						if (game.getSettings().isNeutralPassageBlocked()) {
							return false;
						}
						Relation relation = unit.getControl().getNation().getRelations().getRelation(tile.getNation());
						// Transit units check the transit settings; the others check the stop
						// settings instead.
						if (unit.getControl().isTransit()) {
							if (relation.isAllied()) {
								return game.getSettings().isAlliedTransitAllowed();
							} else {
								return game.getSettings().isNeutralTransitAllowed();
							}
						} else {
							if (relation.isAllied()) {
								return game.getSettings().isAlliedStopAllowed();
							} else {
								return game.getSettings().isNeutralStopAllowed();
							}
						}
					}
				}
			}
		}
		return true;
	}
	
	public boolean canCapture(Game2 game) {
		Unit2 unit = getUnit();
		if (unit.hasMovement() && unit.getMovement().hasAttacked()) {
			return false;
		} else if (!canMoveThrough(game)) {
			return true;
		} else if (game.getSettings().isCaptureAllowed()) {
			if (unit.hasControl() && unit.getControl().hasNation()) {
				// check relations
				Nation nation = unit.getControl().getNation();
				Tile tile = getTile();
				if (tile != null && tile.isClaimed() && !tile.isOwnedBy(nation)) {
					Relation relation = nation.getRelations().getRelation(tile.getNation());
					// Capture only applies to foreign tiles whose owner is neither allied nor at
					// war with us.
					if (relation.isAllied()) {
						return false;
					} else if (relation == Relation.AT_WAR) {
						return false;
					} else {
						return true;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return false;
	}
	
	public boolean canReachTile(Game2 game, Tile target) {
		return canReach(game, target, false);
	}
	
	public boolean canReachLocation(Game2 game, Position coordinates) {
		return canReachTile(game, game.getBoard().tileAt(coordinates));
	}
	
	public boolean canReachLocation(Game2 game, Position coordinates, boolean keepMoving) {
		// locate the tile
		Tile target = game.getBoard().tileAt(coordinates);
		// able to reach?
		return canReach(game, target, keepMoving);
	}
	
	/**
	 * Boarding a host on the tile is tried before standing on the tile directly.
	 */
	public boolean canReach(Game2 game, Tile target, boolean keepMoving) {
		// test for reachable
		if (canReachByLevels(game, target, keepMoving, false)) {
			return true;
		} else if (canReachDirect(game, target, keepMoving, false)) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean canReachWithAll(Game2 game, Tile target) {
		// test for reachable
		if (canReachByLevels(game, target, false, true)) {
			return true;
		} else if (canReachDirect(game, target, false, true)) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean canReachByLevels(Game2 game, Tile target, boolean keepMoving, boolean andReachOthers) {
		// With andReachOthers, any occupied UNDER or UPPER slot must have cargo able to take this
		// unit, or the move fails.
		if (andReachOthers) {
			// units on the lower and upper levels must accept this unit
			Unit2 under = target.getUnitAt(GroundLevel.UNDER);
			if (under != null) {
				if (!under.hasCargo() || !under.getCargo().canAttach(game, getUnit())) {
					return false;
				}
			}
			Unit2 upper = target.getUnitAt(GroundLevel.UPPER);
			if (upper != null) {
				if (!upper.hasCargo() || !upper.getCargo().canAttach(game, getUnit())) {
					return false;
				}
			}
		}
		
		// look for a host on the target tile, top level first
		for (int i = GroundLevel.getValues().length -1; i >= 0; i--) {
			Unit2 unit = target.getUnitAt(GroundLevel.getValues()[i]);
			if (unit != null) {
				if (canHost(game, unit, keepMoving)) {
					return true;
				}
				if (unit.hasCargo()) {
					for (int j = 0; j < unit.getCargo().getHostedCount(); j++) {
						Unit2 guest = unit.getCargo().getHosted(j);
						if (canHost(game, guest, keepMoving)) {
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Indicates if the unit can be placed directly on the target tile.
	 */
	private boolean canReachDirect(Game2 game, Tile target, boolean keepMoving, boolean andReachOthers) {
		Unit2 unit = getUnit();
		// Standing on the same slot already counts as reachable, skipping all further checks.
		if (target.getUnitAt(getPosition().getAltitude()) == unit){
			// already placed on that tile
			return true;
		}
		
		if (!getPosition().isAllowedAt(game, target)) {
			return false;
		}
		
		// check direct access
		int count = 1;
		// With andReachOthers every level slot is checked; otherwise only this unit's own
		// altitude.
		if (andReachOthers) {
			count = GroundLevel.getValues().length;
		}
		
		for (int i = 0; i < count; i++) {
			Unit2 unit2;
			if (andReachOthers) {
				unit2 = target.getUnitAt(GroundLevel.getValues()[i]);
			} else {
				unit2 = target.getUnitAt(getPosition().getAltitude());
			}

			// another unit present?
			if (unit2 == null) {
				if (!canMoveThrough(game, target)) {
					// An impassable target is still allowed if the unit is moving from a tile it
					// also could not pass.
					if (unit.hasMovement() && unit.getPlacement().hasTile()) {
						if (canMoveThrough(game)) {
							return false;
						}
					} else {
						return false;
					}
				}
			} else if (unit.hasControl() && unit2.hasControl() && unit.getControl().getNation() == unit2.getControl().getNation()) {
				// we are the same nation on the same tile
				return false;
			} else if (unit.getPosition().getAltitude() == unit2.getPosition().getAltitude() || unit2.getPosition().getAltitude() != GroundLevel.BASE || !unit2.isBoardable() ||	unit2.isOccupied() || unit2.getCargo().isLoneGuest()) {
				if (!keepMoving) { // not pathfinding?
					return false;
				}
				if (!unit2.isAccessible()) {
					return false;
				} else if (unit2.hasControl() && unit2.getControl().getCommander().isActive()) {
					return false;
				}
			}
		}
		
		return true;
	}

	/**
 	 * Places the unit on the given tile, throws if not possible.
 	 **/
	public void place(Game2 game, int x, int y) {
		placeOnTile(game, game.getBoard().tileAt(x, y));
	}

	/**
 	 * Places the unit onto the given tile, throws if not possible.
 	 **/
	public void place(Game2 game, Position coordinates) {
		placeOnTile(game, game.getBoard().tileAt(coordinates));
	}

	/**
	 * Attempts to place onto the given tile.
	 */
	public void placeOnTile(Game2 game, Tile tile) {
		// find unit over which we can enter
		for (int i = GroundLevel.getValues().length -1; i >= 0; i--) {
			Unit2 unit = tile.getUnitAt(GroundLevel.getValues()[i]);
			if (unit != null) {
				if (canHost(game, unit, false)) {
					// enter other unit
					putInto(game, unit);
					return;
				} else if (unit.hasCargo()) {
					// iterate onto guests
					for (int j = 0; j < unit.getCargo().getHostedCount(); j++) {
						Unit2 host = unit.getCargo().getHosted(j);
						if (canHost(game, host, false)) {
							// enter other unit
							putInto(game, host);
							return;
						}
					}
				}
			}
		}
		
		// enter on tile (throws if not possible)
		placeOnTileOrThrow(game, tile);
	}
	
	private void placeOnTileOrThrow(Game2 game, Tile tile) {
		if (canReachDirect(game, tile, false, false)) { // could reach?
			// clear the current placement
			clearPlacement();
			this.tile = tile;
			this.tile.setUnit(getPosition().getAltitude(), getUnit());
		} else {
			// cannot place the given unit directly!
			throw new RuntimeException("Cannot place " + getUnit().getScenario().toString() + " on tile " + tile + ".");
		}
	}

	public boolean isHosted() {
		return host != null;
	}
	
	public Unit2 getHost() {
		return host;
	}
	
	public boolean hasHostedChild() {
		if (host != null) {
			Tile tile = getTile();
			for (int i = GroundLevel.getValues().length -1; i >= 0; i--) {
				Unit2 unit = tile.getUnitAt(GroundLevel.getValues()[i]);
				// True if some other unit on the tile, outside the host itself, carries this unit
				// in its bin, also through nested guests.
				if (containsThis(unit)) {
					return true;
				}
			}
			return false;
		} else {
			// cannot have hosted child if not hosted
			return false;
		}
	}
	
	private boolean containsThis(Unit2 unit) {
		if (unit != null && unit != getUnit()) {
			if (unit.hasCargo()) {
				// The direct host is skipped in the bin check, but its guests are still searched.
				if (unit != host) {
					if (unit.getCargo().getBin().contains(getUnit().getScenario())) {
						return true;
					}
				}
				
				for (int i = 0; i < unit.getCargo().getHostedCount(); i++) {
					if (containsThis(unit.getCargo().getHosted(i))) {
						return true;
					}
				}
			}
		} 
		
		return false;
	}
	
	public boolean canHost(Game2 game, Unit2 host, boolean keepMoving) {
		if (host != null && host.hasCargo() && host.getCargo().canAttachReplacing(game, getUnit(), keepMoving)) {
			return true;
		} else {
			return false;
		}
	}
	
	public void putInto(Game2 game, Unit2 unit) {
		if (canHost(game, unit, false)) {
			// clear setting the current unit placement
			clearPlacement();
			
			this.host = unit;
			this.host.getCargo().attach(game, getUnit());
		} else {
			throw new RuntimeException("Cannot put into host: " + getUnit() + " => " + unit + ".");
		}
	}
	
	public void clearPlacement() {
		if (host != null) {
			host.getCargo().detach(getUnit());
			this.host = null;
		} else if (tile != null) {
			// Assumes the unit still sits at its own altitude slot; the slot is emptied before the
			// tile link is dropped.
			tile.setUnit(getPosition().getAltitude(), null);
			this.tile = null;
		}
		// not placed anywhere else
	}

	public Tile getTile() {
		if (host != null) {
			return host.getPlacement().getTile(); // returns tile of the host
		} else {
			return tile;
		}
	}

	@Override
	public String toString() {
		if (host != null) {
			return host.getScenario().getName() + "(" + host.toString() + ")";
		} else {
			// Throws when unplaced, since getLocation() then returns null.
			return getLocation().toString();
		}
	}

}
