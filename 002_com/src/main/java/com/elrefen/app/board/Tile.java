package com.elrefen.app.board;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.board.grid.tile.Climate;
import com.elrefen.app.core.game.board.grid.tile.ClimateType;
import com.elrefen.app.core.game.board.grid.tile.Feature;
import com.elrefen.app.core.game.board.grid.tile.ImprovementKind;
import com.elrefen.app.core.game.board.grid.tile.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.Messages;

/**
 * A tile on the board map.
 */
public final class Tile {
	
	Tile() {
	}

	/**
	 * Builds a blank tile at the given column and row; the variant starts at -1 and every slot
	 * starts empty, so the recalculate() at the end sees no units and sets the climate from the
	 * terrain alone.
	 */
	static Tile create(Terrain terrain, int column, int row) {
		Tile tile = new Tile();
		tile.terrain = terrain;
		tile.feature = null;
		tile.label = null;
		tile.coordinates = Position.of(column, row);
		tile.variant = -1;
		tile.climate = Climate.create();
		tile.owner = null;
		tile.improvement = null;
		// One slot per GroundLevel value, indexed by ordinal(); getSlot, setSlot and the
		// serializer all rely on this length.
		tile.slots = new Unit2[GroundLevel.getValues().length];  // allocate all slots
		tile.recalculate();
		return tile;
	}
	
	
	/**
	 * Derives the climate type and the owner from the terrain and the slots. It must run after
	 * every change to the terrain, the feature or a slot, because isLand() reads the climate type
	 * this method sets.
	 */
	private void recalculate() {
		boolean land = false;
		if (this.terrain.isLand()) {
			land = true;
		} else {
			// A water tile that holds a secondary unit counts as land here, which gives it the
			// WATER_DENIZEN climate and lets it keep an owner.
			Unit2 unit = findSecondaryUnit();
			if (unit != null) {
				land = true;
			}
		}
		if (this.terrain.isWater()) {
			if (land) {
				// special: we have water with units on it
				climate.setType(ClimateType.WATER_DENIZEN);
			} else {
				climate.setType(ClimateType.WATER);
			}
		} else {
			if (land) {
				climate.setType(ClimateType.EARTH);
			} else {
				climate.setType(ClimateType.EARTH);
			}
		}
		
		// owner?
		if (land) {
			for (int i = 0; i < GroundLevel.getValues().length; i++) {
				Unit2 unit = this.getSlot(GroundLevel.getValues()[i]);
				if (unit != null) {
					if (unit.isSecondary()) {
						setOwner(unit.getType().getOwner());
					}
				}
			}
		} else {
			// clear owner (since this is water)
			setOwner((Nation)null);
		}
	}

	public String describe() {
		return describeTopmost(LocaleContext.getCurrent());
	}

	public String describeTopmost(LocaleContext language) {
		String text = null;
		if (this.hasImprovement()) {
			text = this.getImprovement().toString();
		}
		if (this.hasFeature() && text==null) {
			text = this.getFeature().toString();
		}
		if (text == null) {
			// no feature: default to terrain name
			text = this.getTerrain().toString();
		}
		return text;
	}

	
	Terrain terrain;
    
    public Terrain getTerrain() {
    	return this.terrain;
    }
    
    public void setTerrain(Terrain terrain) {
    	this.terrain = terrain;
    	recalculate();
    }
   
	TileFeature feature;

	/**
	 * Checks to see if the tile has a feature that is not flora.
	 */
	public boolean hasLandFeature() {
		return (this.feature!=null && !this.feature.isFlora());
	}

	public boolean hasFeature() {
		return (this.feature!=null);
	}
    
    public TileFeature getFeature() {
    	return this.feature;
    }
    
    public void setFeature(TileFeature feature) {
    	this.feature = feature;
    	recalculate();
    }

    String label;
    
    public String getLabel() {
    	return this.label;
    }
    
    public void setLabel(String label) {
    	this.label = label;
    }

	Position coordinates;

	void setCoordinates(int column, int row) {
		this.coordinates = Position.of(column, row);
	}

	public Position getCoordinates() {
		return this.coordinates;
	}

	short variant;

	int getVariant() {
		return this.variant;
	}

	void setVariant(int variant) {
		this.variant = (short)variant;
	}

    Climate climate;
    
    public Climate getClimate() {
    	return this.climate;
    }

    /**
     * This only checks the climate type, so a WATER_DENIZEN tile counts as land even when its
     * terrain is water.
     */
    public boolean isLand() {
    	return (this.climate.getType() != ClimateType.WATER);
    }
    
    Nation owner;
    
    public boolean isOwnedBy(Nation nation) {
    	// is owned by the player
    	if (nation == null) {
    		// A null nation matches an unowned tile.
    		return (this.owner == null);
    	} else {
    		return nation.equals(this.owner);
    	}
    }
    
    public boolean hasOwner() {
    	// simply indicate if this tile has any owner
    	return this.owner != null;
    }
    
	public Nation getOwner() {
    	return this.owner;
    }


	/**
	 * Returns owner already registered. If none and the tile is water, returns
	 * the nation with most surrounding tiles in its ownership.
	 */
	public Nation inferOwner(Game2 game) {
		Nation owner = getOwner();
		if (owner == null && getTerrain().isWater()) {
			Board board = game.getBoard();
			int column = this.getCoordinates().getColumn(), row = this.getCoordinates().getRow();
			// loop through all neighbors
			int otherCount = 0;
			for (int i = 0; i < HexDirection.getValues().length; i++) {
				// The column moves by getRowStep() and the row by getParityOffset(column), so the
				// offsets depend on the parity of this tile's column.
				int neighborColumn = column + HexDirection.getValues()[i].getRowStep();
				int neighborRow = row + HexDirection.getValues()[i].getParityOffset(column);
				if (board.isInside(neighborColumn, neighborRow)) {
					if (board.tileAt(neighborColumn, neighborRow).hasOwner()) {
						Nation neighbor = board.tileAt(neighborColumn, neighborRow).getOwner();
						if (neighbor != owner) {
							// count the neighbors owned by that nation
							int neighborCount = 0;
							// This inner loop walks this tile's own neighbours again, not the
							// neighbour's, so it counts how many of our neighbours the candidate
							// nation owns.
							for (int j = 0; j < HexDirection.getValues().length; j++) {
								int neighborNeighborColumn = column + HexDirection.getValues()[j].getRowStep();
								int neighborNeighborRow = row + HexDirection.getValues()[j].getParityOffset(column);
								if (board.isInside(neighborNeighborColumn, neighborNeighborRow)) {
									if (board.tileAt(neighborNeighborColumn, neighborNeighborRow).getOwner() == neighbor) {
										neighborCount++;
									}
								}
							}
							if (neighborCount > otherCount) {
								// only if that nation owns more neighbors
								// than any other...
								otherCount = neighborCount;
								owner = neighbor;
							}
						}
					}
				}
			}
		}
		return owner;
	}

    public void setOwner(Nation nation) {
    	// simply set an owner for the tile
		if (nation != this.owner) {
	    	if (nation != null && !isLand()) {
	    		throw new RuntimeException("We cannot assign an owner to a water tile.");
	    	}

	    	// Any change of owner clears the city link.
	    	city = null;
	    	if (this.owner != null) {
	    		// remove old
	    		for (int i = 0; i < GroundLevel.getValues().length; i++) {
					Unit2 unit = this.getSlot(GroundLevel.getValues()[i]);
					if (unit != null) {
						if (unit.hasEffect()) {
							// The effects of the units here move from the old owner to the new
							// one. The old owner's set is updated and refreshed before this.owner
							// is reassigned.
							this.owner.getEffects().removeEffect(unit.getEffect().getSource().getId());
						}
					}
	    		}
	    		this.owner.refreshTiles(); 
				// also check for visibility...
				this.owner.refreshVisibility();
				// also check for reach...
				this.owner.refreshReach();
				this.owner.refreshAll();
	    	}
	    	this.owner = nation;
	    	if (this.owner != null) {
	    		// add new
	    		for (int i = 0; i < GroundLevel.getValues().length; i++) {
					Unit2 unit = this.getSlot(GroundLevel.getValues()[i]);
					if (unit != null) {
						if (unit.hasEffect()) {
							this.owner.getEffects().addEffect(unit.getEffect().getSource().getId());
						}
					}
	    		}
	    		this.owner.refreshTiles(); 
				// also check for visibility...
				this.owner.refreshVisibility();
				// also check for reach...
				this.owner.refreshReach();
				this.owner.refreshAll();
	    	}
		}
    }

    Feature improvement;

    public boolean hasImprovement() {
    	return (this.improvement != null);
    }
    
    public Feature getImprovement() {
    	return this.improvement;
    }
    
    public ImprovementKind getImprovementKind() {
    	if (this.improvement != null) {
    		return this.improvement.getKind();
    	} else {
    		return null;
    	}
    }

    public void setImprovement(Feature improvement) {
    	this.improvement = improvement;
    }

    
    /**
     * Checks to see if this tile is influenced by any active effects.
     */
    public boolean hasActiveEffect(Game2 game) {
    	for (int source = 0; source < game.getScenarioCount(); source++) {
    		if (isEffectActive(game, game.getScenario(source))) {
    			return true;
    		}
    	}
    	return false;
    }

    public boolean isEffectActive(Game2 game, Scenario source) {
    	return source.isEnabled() && source.getRule().isActiveOn(game, this);
    }

    
	/**
	 * Checks to see if this tile has an effect from the given unit.
	 */
	public boolean hasEffectFrom(Game2 game, Unit2 unit) {
		// find a source
		for (int i = 0; i < game.getScenarioCount(); i++) {
			if (hasEffectFromSource(game, unit, game.getScenario(i))) {
				return true;
			}
		}
		return false;
	}

    
	/**
	 * Checks to see if this tile has an effect from the given unit.
	 */
	public boolean hasEffectFromSource(Game2 game, Unit2 unit, Scenario source) {
    	// The tile itself is not passed to the rule, so the answer is the same for every tile.
    	return source.isEnabled() && source.getRule().isEffectFrom(game, unit);
    }

    
    public boolean isAllowedFor(Nation nation) {
		Unit2 unit = findPrimaryUnit();
    	if (unit != null) {
    		return (unit.getType().allows(nation));
    	} else {
    		// no primary unit
    		return false;
    	}
    }

    // city 
    
    Unit2 city;

    public boolean hasCity() {
    	return city != null;
    }
    
    public Unit2 getCity() {
    	return city;
    }

	/**
	 * Returns city already registered. If none and the tile is water, returns
	 * the city with most surrounding tiles.
	 */
	public Unit2 inferCity(Game2 game) {
		Unit2 city = getCity();
		if (city == null && getTerrain().isWater()) {
			Board board = game.getBoard();
			int column = this.getCoordinates().getColumn(), row = this.getCoordinates().getRow();
			// loop through all neighbors
			int otherCount = 0;
			for (int i = 0; i < HexDirection.getValues().length; i++) {
				int neighborColumn = column + HexDirection.getValues()[i].getRowStep();
				int neighborRow = row + HexDirection.getValues()[i].getParityOffset(column);
				if (board.isInside(neighborColumn, neighborRow)) {
					if (board.tileAt(neighborColumn, neighborRow).hasCity()) {
						Unit2 neighbor = board.tileAt(neighborColumn, neighborRow).getCity();
						if (neighbor != city) {
							// count the neighbors belonging to that city
							int neighborCount = 0;
							for (int j = 0; j < HexDirection.getValues().length; j++) {
								int neighborNeighborColumn = column + HexDirection.getValues()[j].getRowStep();
								int neighborNeighborRow = row + HexDirection.getValues()[j].getParityOffset(column);
								if (board.isInside(neighborNeighborColumn, neighborNeighborRow)) {
									if (board.tileAt(neighborNeighborColumn, neighborNeighborRow).getCity() == neighbor) {
										neighborCount++;
									}
								}
							}
							if (neighborCount > otherCount) {
								// only if that other city has more tiles
								// than any other...
								otherCount = neighborCount;
								city = neighbor;
							}
						}
					}
				}
			}
		}
		return city;
	}

    public void setCity(Unit2 city) {
    	this.city = city;
    }

    
	public boolean isSpecialFor(Nation nation) {
		Unit2 unit = findSecondaryUnit();
    	if (unit != null) {
    		return unit.getType().allows(nation);
    	} else {
    		// no secondary unit
    		return false;
    	}
	}
		    
	/**
	 * Determines if a direct reserve unit on this tile, or one of its passengers,
	 * allows the given nation.
	 */
	public boolean isNearUnit(Nation nation) {
		for (int i = 0; i < GroundLevel.getValues().length; i++) {
			// Only slot units that are both reserve and direct count, plus those passengers of any
			// slot unit that are reserve and direct.
			Unit2 unit = slots[GroundLevel.getValues()[i].ordinal()];
			if (unit != null) {
				if (unit.isReserve() && unit.isDirect()) {
					if (unit.getType().allows(nation)) {
						return true;
					}
				}
				// could be a carried unit
				if (unit.hasPassengers()) {
					// check each passenger
					for (int j = 0; j < unit.getPassengers().size(); j++) {
						Unit2 passenger = unit.getPassengers().get(j);
						if (passenger.isReserve() && passenger.isDirect()) {
							if (passenger.getType().allows(nation)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Determines if a unit with an effect on this tile, or one of its passengers,
	 * allows the given nation.
	 */
	public boolean isNearCity(Nation nation) {
		for (int i = 0; i < GroundLevel.getValues().length; i++) {
			Unit2 unit = slots[GroundLevel.getValues()[i].ordinal()];
			if (unit != null) {
				// A direct unit is tested against its own type. A carried unit is tested against
				// its carrier's allowance, so getCarrier() must be non-null whenever isDirect() is
				// false.
				if (unit.hasEffect() && ((unit.isDirect() && unit.getType().allows(nation))
						|| (!unit.isDirect() && unit.getCarrier().getAllowance().allows(nation)))) {
					return true;
				}
				// could be a carried unit
				if (unit.hasPassengers()) {
					// check each passenger
					for (int j = 0; j < unit.getPassengers().size(); j++) {
						Unit2 passenger = unit.getPassengers().get(j);
						if (passenger.hasEffect() && passenger.isDirect()) {
							if (passenger.getType().allows(nation)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}
	

    public boolean hasPrimaryUnit() {
    	return (findPrimaryUnit() != null);
    }
    
    public boolean hasSecondaryUnit() {
    	return (findSecondaryUnit() != null);
    }
	
  	/**
  	 * Returns the first unit in GroundLevel order that is neither reserve nor secondary and is
  	 * both mobile and direct.
  	 */
  	public Unit2 findPrimaryUnit() {
  		// return the first unit that is neither reserve nor secondary, and is mobile and direct
  		for (int i = 0; i < GroundLevel.getValues().length; i++) {
  			Unit2 unit = slots[GroundLevel.getValues()[i].ordinal()];
  			if (unit != null && !unit.isReserve() && !unit.isSecondary() && unit.isMobile() && unit.isDirect()) {
  				return unit;
  			}
  		}
  		return null;
    }
    
  	public Unit2 findSecondaryUnit() {
  		// return the first secondary unit
  		for (int i = 0; i < GroundLevel.getValues().length; i++) {
  			Unit2 unit = slots[GroundLevel.getValues()[i].ordinal()];
   			if (unit != null && unit.isSecondary()) {
   				return unit;
   			}
  		}
  		return null;
    }
    
  	Unit2[] slots;
  	
    public boolean hasAnySlot() {
    	for (int i = 0; i < GroundLevel.getValues().length; i++) {
    		if (slots[GroundLevel.getValues()[i].ordinal()] != null) {
    			return true;
    		}
    	}
    	return false;
    }
  	
	public Unit2 getSlot(GroundLevel level) {
		return slots[level.ordinal()];
	}

	/**
	 * If there is an owner, the effect of the outgoing unit is removed before the slot changes and
	 * the effect of the incoming unit is added after it; the climate and owner are then
	 * recalculated.
	 */
	public void setSlot(GroundLevel level, Unit2 unit) {
		if (slots[level.ordinal()] != null) {
			if (slots[level.ordinal()].hasEffect()) {
				if (hasOwner()) {
					getOwner().getEffects().removeEffect(slots[level.ordinal()].getEffect().getSource().getId());
				}
			}
		}
		slots[level.ordinal()] = unit;
		if (slots[level.ordinal()] != null) {
			if (slots[level.ordinal()].hasEffect()) {
				if (hasOwner()) {
					getOwner().getEffects().addEffect(slots[level.ordinal()].getEffect().getSource().getId());
				}
			}
		}
		recalculate();
	}

    
	/**
	 * Equality and hashing both use only the coordinates, so two tiles at the same place are equal
	 * whatever their contents.
	 */
	@Override
	public int hashCode() {
		return this.coordinates.hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof Tile) {
			return this.coordinates.isSamePlace(((Tile)obj).coordinates);
		} else {
			return false;
		}
	}
	
	public String describeWithLabel(LocaleContext language) {
		if (this.label != null) {
			return this.coordinates.toString() + " (" + Messages.getMessage(language, this.label) + ")";
		} else {
			return this.coordinates.toString();
		}
	}
	
	@Override
	public String toString() {
		return describeWithLabel(LocaleContext.getCurrent());
	}
	
	
	/** STREAMING STUFF BELOW! **/
	
	public static final PairCodec serializer = new TileSerializer();
	
}
