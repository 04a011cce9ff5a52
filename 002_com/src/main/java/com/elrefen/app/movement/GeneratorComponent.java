/*
 * Describes what building a unit takes and what the build yields. The inputs are per-Province
 * resource costs, residents, build points, builder needs, a required improvement with a search
 * range and distance bounds, a neighbouring unit type, required buildings and building types, and
 * a required government; the yield is a set of output amounts. canBuild and canBuildOn first run
 * isValidSite for the inferred or known owner, then check the builder and the tile's occupancy or
 * hosting room. The cost methods check and debit buildCosts against a Nation, while refund and
 * hasRefund apply outputCosts. validate checks build points and residents against the owning unit.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.savegame.board.map.terrain.Position;
import com.elrefen.app.core.savegame.board.map.terrain.Terrain;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Government;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.BuildingType;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.common.codec.map.OrderedMap;

public final class GeneratorComponent extends UnitAttachment {

	GeneratorComponent() {
	}

	/** Creates a new generator component. */
	public static GeneratorComponent create(OrderedMap buildCosts, int residents, int buildPoints,
			boolean needsBuilder, boolean needsSettler, boolean needsMilitary, boolean needsWorker, boolean needsFlag,
			Terrain terrain, int minDistance, int maxDistance, int radius, Scenario residenceRule,
			Building[] requiredBuildings, BuildingType[] requiredTypes, Government requiredTerrain, boolean generatesResidents, OrderedMap outputCosts) {
		GeneratorComponent generator = new GeneratorComponent();
		generator.buildCosts = buildCosts;
		generator.residents = residents;
		generator.buildPoints = buildPoints;
		generator.needsBuilder = needsBuilder;
		generator.needsSettler = needsSettler;
		generator.needsMilitary = needsMilitary;
		generator.needsWorker = needsWorker;
		generator.needsFlag = needsFlag;
		generator.terrain = terrain;
		generator.minDistance = minDistance;
		generator.maxDistance = maxDistance;
		generator.radius = radius;
		generator.neighbour = residenceRule;
		generator.requiredBuildings = requiredBuildings;
		generator.requiredTypes = requiredTypes;
		generator.requiredTerrain = requiredTerrain;
		generator.generatesResidents = generatesResidents;
		generator.outputCosts = outputCosts;
		return generator;
	}
	
	/**
	 * Build points need an owner with movement. Residents must be zero whenever needsSettler or
	 * needsMilitary is set; needsBuilder is not checked here.
	 */
	public void validate() throws LocalizedException {
		if (!this.getOwner().hasMovement()) {
			if (buildPoints > 0) {
				throw new LocalizedException("CompGen: build points cannot be bigger than 0 without CompMov.");
			}
		}		
		if (this.needsSettler || this.needsMilitary) {
			if (residents > 0) {
				throw new LocalizedException("CompGen: needs builder/settler plus residents set at the same time not possible.");
			}			
		}
	}

	/**
	 * Maps Province keys to Integer amounts; entries read by the serializer may have a null
	 * Province key.
	 */
	OrderedMap buildCosts;
	/** The number of residents that live in this unit. */
	int residents;
	/** The number of build points to build; must be 0 without CompMov. */
	int buildPoints;
	/** Needs builder context. */
	boolean needsBuilder;
	/**
	 * Lets canBuildOn build onto a settler-type building; validate forbids residents when set.
	 */
	boolean needsSettler;
	/**
	 * Lets canBuildOn build onto a military-type building; validate forbids residents when set.
	 */
	boolean needsMilitary;
	/**
	 * Lets canBuildOn build onto a worker-type building; validate does not check it.
	 */
	boolean needsWorker;
	/** Needs any flag. */
	boolean needsFlag;
	/** Required site improvement for build. */
	Terrain terrain;
	/** Search range around the site for the required improvement. */
	int minDistance;
	/** Lower bound of the improvement's distance value. */
	int maxDistance;
	/** Upper bound of the improvement's distance value. */
	int radius;
	/** Unit type that has to be present on the site. */
	Scenario neighbour;
	/**
	 * Passed to the site owner's hasBuildings in isValidSite.
	 */
	Building[] requiredBuildings;
	/**
	 * Passed to the target city's validate in canBuildOn; it must be empty for canBuild to
	 * succeed.
	 */
	BuildingType[] requiredTypes;
	/**
	 * Compared with the site owner's government in isValidSite; null skips that check.
	 */
	Government requiredTerrain;
	/**
	 * Read by ResidentComponent.isGrowing through generatesResidentsFlag.
	 */
	boolean generatesResidents;
	/**
	 * Maps Province to Integer amounts added by refund; negative entries take resources away.
	 */
	OrderedMap outputCosts;

	/**
	 * Checks run in a fixed order and the first failure returns false: owner present, government,
	 * required buildings, then empty under and upper levels for movable units. If neighbour is
	 * set, its search alone decides the result and the terrain check is skipped. Otherwise a set
	 * terrain must be found in range, and with neither set the site is valid.
	 */
	private boolean isValidSite(Game2 game, Nation owner, Position position) {
		if (owner == null) {
			return false;
		}
		
		if (requiredTerrain != null) {
			// Compares the required government with the owner's government.
			if (!requiredTerrain.equals(owner.getGovernment())) {
				return false;
			}
		}

		if (!owner.hasBuildings(requiredBuildings)) {
			return false;
		}
		
		// movable units cannot be built on a tile already occupied under or above
		if (this.getOwner().hasMovement()) {
			Tile tile = game.getBoard().tileAt(position);
			if (tile.describeTopmost(GroundLevel.UNDER) != null || tile.describeTopmost(GroundLevel.UPPER) != null) {
				return false;
			}
		}
		
		if (neighbour != null) {
			Tile tile = game.getBoard().tileAt(position);		
			// Looks at the topmost occupant of each level. A matching occupant with an unowned
			// civilization is skipped. The first match without ownership, or whose ownership
			// canAttach the owner, makes the site valid.
			for (int i = 0; i < GroundLevel.getValues().length; i++) {
				Unit2 occupant = tile.describeTopmost(GroundLevel.getValues()[i]);
				if (occupant != null && occupant.getKey().equals(neighbour)) {
					if (occupant.hasCivilization() && !occupant.getCivilization().isOwned()) {
						continue;
					}
					
					if (!occupant.hasOwnership() || occupant.getOwnership().canAttach(owner)) {
						return true;
					}
				}
			}
			return false;
		}

		// the required improvement has to be found within range
		if (terrain != null) {
			Board board = game.getBoard();
			// minDistance serves as the half-width of a square search: 2 scans the 5x5 tiles from
			// x-2 to x+2 and y-2 to y+2, skipping those off the board.
			int max = this.minDistance;
			// 10000 or more hands the search to the owner instead of scanning tiles.
			if (max >= 10000) {
				// unlimited range
				return owner.hasTerrainWithin(game, this.terrain);
			}

			int mX = position.getX();
			int mY = position.getY();
			for (int y = -max; y <= max; y++) {
				int py = mY + y;
				for (int x = -max; x <= max; x++) {
					int px = mX + x;
					if (board.isInside(px, py)) {
						Tile tile2 = board.tileAtXY(px, py);
						// non-wide improvements have to belong to the owner
						if (terrain.equals(tile2.getImprovementKind()) && (terrain.isWide() || owner.equals(tile2.getOwner()) || owner.getTerritory().contains(px, py))) {
							int distance = tile2.getImprovement().getDistance();
							// Both bounds are inclusive: with maxDistance 1 and radius 3,
							// distances 1, 2 and 3 match.
							if (distance >= maxDistance && distance <= radius) {
								return true;
							}
						}
					}
				}
			}
			// nothing found within range
			return false;
		}
		
		return true; // default is always valid
	}
	
	/**
	 * Delegates to the tile's inferOwner; canBuild uses it for every tile, and canBuildOn uses it
	 * for targets without ownership.
	 */
	public static Nation ownerOf(Game2 game, Tile tile) {
		return tile.inferOwner(game);
	}
	
	/**
	 * Returns if the given owner can build at the given site. 
	 */
	public boolean canBuild(Game2 game, Tile tile) {
		// A component with required types or residents never passes here. On a free level the
		// build is allowed. On an occupied level, if this unit's bin accepts the occupier, the
		// build passes only when the unit has no own. Only when that bin test fails is the
		// occupier's hosting checked for acceptance and room.
		Nation owner = ownerOf(game, tile);
		if (this.isValidSite(game, owner, tile.getCoordinates())) {
			if (this.getOwner().getBuilder().canBuildAt(game, tile)) {
				if (this.requiredTypes.length == 0 && this.residents == 0) {
					// The occupier is looked up on the builder's own level.
					Unit2 occupier = tile.describeTopmost(this.getOwner().getBuilder().getLevel());
					if (occupier == null) {
						return true;
					}
					else {
						// can we host it - can we stack it?
						if (this.getOwner().hasBin() && this.getOwner().getBin().acceptsUnit(occupier.getKey())) {
							if (!this.getOwner().hasOwn()) {
								return true;
							}
						}
						else if (occupier.hasHosting() && 
								occupier.getHosting().getBin().acceptsUnit(this.getOwner()) && // bin on final host
								occupier.getHosting().getHostedCount() < occupier.getHosting().getBin().getMaxHostable()) { // max relative hostables
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns if the given owner can build at the site occupied by the given actor.
	 */
	public boolean canBuildOn(Game2 game, Unit2 target) {
		// The owner is the target's ownership nation if it has one, else the owner inferred from
		// its tile.
		if (target.hasOwnership() && this.isValidSite(game, target.getOwnership().getNation(), target.getLocation().getPosition()) ||
			!target.hasOwnership() && this.isValidSite(game, ownerOf(game, target.getLocation().getTile()), target.getLocation().getPosition())) {
			// is hostable and accepts to be built on - with current occupants
			if (target.isHostable() && 
				target.getHosting().getBin().acceptsUnit(this.getOwner()) &&
				target.getHosting().getHostedCount() < target.getHosting().getBin().getMaxHostable()) {
				// For a hostable target with room: the city must accept the required types, reach
				// the overlay happiness threshold when needsBuilder is set, have an owned
				// civilization if it has one, and not be raided.
				if (!target.getCity().validate(this.requiredTypes)){  
					return false;
				}

				if (this.needsBuilder && target.getCity().getHappiness() < game.getBoard().getOverlay().getThreshold()) {
					return false;
				}
				
				if (target.hasCivilization() && !target.getCivilization().isOwned()) {
					return false;
				}	
				
				if (target.getCity().isRaided()) {
					return false;
				}
				return true;
			}
			else if (target.hasBuilding()) {
				// Only a building whose type matches a set need defers to the builder's position
				// check; any other building falls through to false.
				if (target.getBuilding().getType().isSettlerType() && this.needsSettler) {
					return this.getOwner().getBuilder().canBuildAtPosition(game, target.getLocation().getPosition());
				}
				else if (target.getBuilding().getType().isMilitaryType() && this.needsMilitary) {
					return this.getOwner().getBuilder().canBuildAtPosition(game, target.getLocation().getPosition());
				}
				else if (target.getBuilding().getType().isWorkerType() && this.needsWorker) {
					return this.getOwner().getBuilder().canBuildAtPosition(game, target.getLocation().getPosition());
				}
			}
			else if (this.neighbour != null  && this.neighbour.equals(target.getKey()) &&
					target.getHosting().getBin().acceptsUnit(this.getOwner()) && // bin on final host
					target.getHosting().getHostedCount() < target.getHosting().getBin().getMaxHostable()) { // max relative hostables
				// Reached only for a target that is neither hostable with room nor a building; it
				// still needs its hosting bin to accept this unit with room left.
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Subtracts each listed cost with no floor; hasBuildCosts is the separate check that every
	 * balance covers its cost.
	 */
	public void applyBuildCosts(Nation nation) {
		for (int i = 0; i < buildCosts.size(); i++) {
			Province prov = (Province)buildCosts.keyAt(i);
			nation.setResource(prov, nation.getResource(prov) - (Integer)buildCosts.get(prov));
		}
		
	}
	
	/**
	 * Example: a cost of 10 against a balance of 9 returns false; an empty map returns true.
	 */
	public boolean hasBuildCosts(Nation nation) {
		for (int i = 0; i < buildCosts.size(); i++) {
			Province prov = (Province)buildCosts.keyAt(i);
			if (nation.getResource(prov) < (Integer)buildCosts.get(prov)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Provinces not listed cost 0.
	 */
	public int getBuildCost(Province prov) {
		Integer cost = (Integer)buildCosts.get(prov);
		return (cost != null) ? cost : 0;
	}

	public int getResidents() {
		return this.residents;
	}

	/**
	 * Four times residents: 3 residents give a capacity of 12.
	 */
	public int getResidentCapacity() {
		return this.residents * 4;
	}
	
	public int getBuildPoints() {
		return this.buildPoints;
	}
	
	public boolean needsBuilderFlag() {
		return this.needsFlag;
	}
	
	public Terrain getTerrain() {
		return this.terrain;
	}
	
	public Building[] getRequiredBuildings() {
		return this.requiredBuildings;
	}
	
	public boolean generatesResidentsFlag() {
		return this.generatesResidents;
	}
	
	/**
	 * Adds each output amount, so negative amounts lower the balance.
	 */
	public void refund(Nation nation) {
		for (int i = 0; i < outputCosts.size(); i++) {
			Province prov = (Province)outputCosts.keyAt(i);
			nation.setResource(prov, nation.getResource(prov) + (Integer)outputCosts.get(prov));
		}
		
	}
	
	/**
	 * Only negative amounts are checked: -5 against a balance of 3 returns false, while positive
	 * amounts always pass.
	 */
	public boolean hasRefund(Nation nation) {
		for (int i = 0; i < outputCosts.size(); i++) {
			Province prov = (Province)outputCosts.keyAt(i);
			if ((Integer)outputCosts.get(prov) < 0 && nation.getResource(prov) < -(Integer)outputCosts.get(prov)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Provinces not listed yield 0; ResidentComponent.getResidentsFor reads through this.
	 */
	public int getOutputCost(Province prov) {
		Integer cost = (Integer)outputCosts.get(prov);
		return (cost != null) ? cost : 0;
	}
	
	public static final PairCodec SERIALIZER = new GeneratorComponentSerializer();

}
