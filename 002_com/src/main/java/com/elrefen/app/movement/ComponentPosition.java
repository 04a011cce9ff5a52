/*
 * Holds the placement rules for one unit type: the altitude it occupies on a tile and flags naming
 * which kinds of tile accept it. isAllowedAt first looks for a unit already on the tile whose
 * scenario carries this owner type, and otherwise falls back to isTileAllowed, which splits tiles
 * into an open branch and a featured branch. The nation-aware overload also requires that carrier
 * to be immobile, uncontrolled, nationless or of our nation. setOwner must be called before
 * validate, isTileAllowed or isAvailableIn, since these dereference getOwner().
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.board.geometry.coord.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;

public final class ComponentPosition extends UnitAttachment {

	/**
	 * Codec that stores and restores all eight fields, including the isMov flag added in version
	 * 2.
	 */
	public static final PairCodec SERIALIZER = new ComponentPositionSerializer();
	
	/**
	 * Level the unit occupies on a tile; validate rejects null and allows UNDER or UPPER only for
	 * mobile owners.
	 */
	GroundLevel altitude;
	boolean landAllowed;
	boolean navalAllowed;
	boolean airAllowed;
	boolean landAllowedOnTile;
	boolean waterAllowedOnTile;
	/**
	 * Consulted only in the featured-tile branch, where it demands a coastal tile and one opposite
	 * pair of qualifying neighbours.
	 */
	boolean rotates;
	/**
	 * Defaults to false when read from version 1 data.
	 */
	boolean isMov;
	
	/**
	 * Leaves every field at its default; create and the serializer fill them in.
	 */
	ComponentPosition() {}

	public static ComponentPosition create(GroundLevel altitude, boolean landAllowed, boolean navalAllowed, boolean airAllowed, boolean landAllowedOnTile, boolean waterAllowedOnTile, boolean rotates, boolean isMov) {
		ComponentPosition comp = new ComponentPosition();
		comp.altitude = altitude;
		comp.landAllowed = landAllowed;
		comp.navalAllowed = navalAllowed;
		comp.airAllowed = airAllowed;
		comp.landAllowedOnTile = landAllowedOnTile;
		comp.waterAllowedOnTile = waterAllowedOnTile;
		comp.rotates = rotates;
		comp.isMov = isMov;
		
		return comp;
	}
	
	/**
	 * Requires an owner to be set, because getOwner().isMobile() is called once altitude is
	 * non-null.
	 */
	public void validate() throws LocalizedException {
		if (altitude == null) {
			throw new LocalizedException("CompPos: altitude cannot be null.");
		}
		if (!getOwner().isMobile() && (altitude == GroundLevel.UNDER || altitude == GroundLevel.UPPER)) {
			throw new LocalizedException("CompPos: only CompMov units can have altitude UNDER or UPPER.");
		}
	}
	
	public GroundLevel getAltitude() {
		return altitude;
	}
	
	public boolean isLandAllowed() {
		return landAllowed;
	}

	public boolean isNavalAllowed() {
		return navalAllowed;
	}

	public boolean isAirAllowed() {
		return airAllowed;
	}

	public boolean isLandAllowedOnTile() {
		return landAllowedOnTile;
	}

	public boolean isWaterAllowedOnTile() {
		return waterAllowedOnTile;
	}

	public boolean isMov() {
		return isMov;
	}
	
	public boolean isAllowedAt(Game2 game, Nation ourNation, Position coordinates) {
		return isAllowedAt(game, ourNation, game.getBoard().tileAt(coordinates));
	}

	/**
	 * A null tile skips the loop and makes isTileAllowed return false; an enemy-controlled mobile
	 * carrier does not count and falls through to the tile check.
	 */
	public boolean isAllowedAt(Game2 game, Nation ourNation, Tile tile) {
		// a unit on the tile that can take this unit type allows it
		for (int i = 0; tile != null && i < GroundLevel.getValues().length; i++) {
			Unit2 unit = tile.getUnitAt(GroundLevel.getValues()[i]);
			if (unit != null) {
				if (isAvailableIn(unit.getScenario())) {
					if (!unit.hasMovement() || !unit.hasControl() || !unit.getControl().hasNation() || unit.getControl().getNation().equals(ourNation)) {
						return true;
					}
				}
			}
		}
		
		// otherwise check the tile itself
		return isTileAllowed(game, tile);
	}

	public boolean isAllowedAt(Game2 game, int x, int y) {
		return isAllowedAt(game, game.getBoard().tileAt(x, y));
	}

	public boolean isAllowedAt(Game2 game, Position coordinates) {
		return isAllowedAt(game, game.getBoard().tileAt(coordinates));
	}

	/**
	 * Same as the nation-aware overload but accepts any carrier regardless of control or nation.
	 */
	public boolean isAllowedAt(Game2 game, Tile tile) {
		// a unit on the tile that can take this unit type allows it
		for (int i = 0; tile != null && i < GroundLevel.getValues().length; i++) {
			Unit2 unit = tile.getUnitAt(GroundLevel.getValues()[i]);
			if (unit != null) {
				if (isAvailableIn(unit.getScenario())) {
					return true;
				}
			}
		}
		
		// otherwise check the tile itself
		return isTileAllowed(game, tile);
	}

	private boolean isTileAllowed(Game2 game, Tile tile) {
		if (tile == null) { 
			return false; // no tile there
		} 
		
		// Open branch: UPPER altitude, a tile without feature, a submerged feature, or a land
		// feature on open terrain; everything else is the featured branch.
		if (altitude == GroundLevel.UPPER || !tile.hasFeature() || tile.getFeature().isSubmerged() || (tile.getFeature().isLand() && tile.getTerrain().isOpen())) {
			// Open terrain next to water needs navalAllowed, open terrain inland needs
			// landAllowed, and non-open terrain needs airAllowed.
			if (tile.getTerrain().isOpen() ) {
				if (game.getBoard().isNearWater(tile.getCoordinates())) {
					if (!navalAllowed) {
						return false;
					}
				} else {
					if (!landAllowed) {
						return false;
					}
				}
			} else {
				if (!airAllowed) {
					return false;
				}
			}
			// check for a required improvement
			if (getOwner().hasRequirement() && getOwner().getRequirement().getImprovementKind() != null) {
				if (!getOwner().isMobile()) {
					if (tile.getImprovementKind() == null || !tile.getImprovementKind().equals(getOwner().getRequirement().getImprovementKind())) {
						return false;
					}
				}
			}
		} else { // tile with feature
			// A land feature needs landAllowedOnTile; any other feature needs waterAllowedOnTile.
			if (tile.getFeature().isLand()) {
				if (!landAllowedOnTile) {
					return false;
				}
			} else {
				if (!waterAllowedOnTile) {
					return false;
				}
			}
			if (rotates) {
				if (!tile.getTerrain().isCoastal()) {
					return false;
				}
				// check the neighbors on opposite sides
				Board world = game.getBoard();
				Position coordinates = tile.getCoordinates();
				Tile tile000 = world.neighborAt(coordinates, HexDirection.DEG_000);
				Tile tile060 = world.neighborAt(coordinates, HexDirection.DEG_060);
				Tile tile120 = world.neighborAt(coordinates, HexDirection.DEG_120);
				Tile tile180 = world.neighborAt(coordinates, HexDirection.DEG_180);
				Tile tile240 = world.neighborAt(coordinates, HexDirection.DEG_240);
				Tile tile300 = world.neighborAt(coordinates, HexDirection.DEG_300);
				// A neighbour qualifies when present, coastal and without a land feature; a
				// missing neighbour counts as false.
				boolean rot1 = tile000 != null ? (tile000.getTerrain().isCoastal() && !tile000.hasLandFeature() ? true : false) : false;
				boolean rot2 = tile060 != null ? (tile060.getTerrain().isCoastal() && !tile060.hasLandFeature() ? true : false) : false;
				boolean rot3 = tile120 != null ? (tile120.getTerrain().isCoastal() && !tile120.hasLandFeature() ? true : false) : false;
				boolean rot4 = tile180 != null ? (tile180.getTerrain().isCoastal() && !tile180.hasLandFeature() ? true : false) : false;
				boolean rot5 = tile240 != null ? (tile240.getTerrain().isCoastal() && !tile240.hasLandFeature() ? true : false) : false;
				boolean rot6 = tile300 != null ? (tile300.getTerrain().isCoastal() && !tile300.hasLandFeature() ? true : false) : false;
				// Rejects unless one opposite pair (000/180, 060/240, 120/300) both qualify, e.g.
				// rot1 and rot4 true makes the first clause false, so the tile passes.
				if ((rot1 == false || rot4 == false) && (rot2 == false || rot5 == false) && (rot3 == false || rot6 == false)) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns true only for a non-null carrier scenario whose carried types include the owner;
	 * null returns false.
	 */
	public boolean isAvailableIn(Scenario scenario) {
		if (scenario != null && scenario.isCarrier()) {
			if (scenario.getCarriedTypes().contains(getOwner())) {
				// included => available
				return true;
			}
		}
		// not included
		return false;
	}
	
}
