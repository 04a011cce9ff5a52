/*
 * Sends a new raiding unit out from an existing unit into a scenario's raid region. create checks
 * that the region is raidable and allowed, that the requesting nation controls the unit and that
 * the city population requirement is met, then stores the unit, scenario and escort ids with an
 * optional message. onUpdate resolves the ids and calls raid. raid removes the escort entity,
 * marks the region raided, charges city population, adds the raider and sets its strength, owner
 * and message.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.type.id.EntityId;

public final class RaidAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new RaidActionSerializer();
	
	
	// FIELDS
	
	EntityId origin;
	/**
	 * destination holds the scenario id. escort is an entity id that raid both removes and passes
	 * to addRaider.
	 */
	EntityId destination;
	EntityId escort;
	String message;
	

	// METHODS
	
	RaidAction() {
	}

	/**
	 * A unit with ownership must be owned by who. A unit without ownership is attributed to the
	 * nation inferred from its tile. When the raid's minimum population is above 0, the tile's
	 * inferred city must exist and reach that population.
	 */
	public static RaidAction create(Nation who, final Game2 game, final PathFinder pathfinder, Unit2 unit, Scenario scenario, EntityId escort, String message) {
		if (unit == null) {
			return null;
		}

		// raid allowed?
		if (!scenario.isRaidable()) {
			return null;
		}
		
		// region allowed
		if (!scenario.getRaid().isAllowed(who)) {
			return null;
		}
		
		// check rights
		if (unit.hasOwnership()) {
			if (!unit.getOwnership().isOwned() || !unit.getOwnership().getOwner().equals(who)) {
				return null;
			}
		} else {
			// regular unit
			if (!who.equals(unit.getLocation().getTile().inferNation(game))) {
				return null;
			}
		}
		
		// check if enabled for unit
		if (!scenario.getRaid().isEnabled(game, unit)) {
			return null;
		}
		
		// check city population
		if (scenario.getRaid().getMinPopulation() > 0) {
			// check city
			if (unit.getLocation().getTile().inferCity(game) == null || unit.getLocation().getTile().inferCity(game).getCity().getPopulation() < scenario.getRaid().getMinPopulation()) {
				return null;
			}
		}
		
		// perfect!
		RaidAction packet = new RaidAction();
		packet.origin = unit.getId();
		packet.destination = scenario.getId();
		packet.escort = escort;
		packet.message = message;
		return packet;
	}
	
	@Override
	protected int getType() {
		return 402;
	}

	public Unit2 getOrigin(final Game2 game) {
		return game.getUnit(origin);
	}

	public Scenario getDestination(final Game2 game) {
		return game.getScenario(destination);
	}

	public EntityId getEscort() {
		return escort;
	}

	public String getMessage() {
		return message;
	}

	public static void raid(final Game2 game, final Unit2 origin, final Scenario scenario, final EntityId escort, final String message) {
		// get nation
		final Nation nation;
		// The nation is determined before anything on the board changes, using the same
		// ownership-or-tile rule that create applies.
		if (origin.hasOwnership()) {
			nation = origin.getOwnership().getOwner();
		} else {
			nation = origin.getLocation().getTile().inferNation(game);
		}

		// remove escort
		game.removeEntity(escort);
		
		// set region as raided 
		scenario.getRaid().markRaided(nation);
		
		// diminish pop in city if set
		final Unit2 originUnit = origin.getLocation().getTile().inferCity(game);
		// Population cost applies only to a city inferred from the origin's tile: with a cost of
		// 3, a city of 10 drops to 7.
		if (scenario.getRaid().getPopulationCost() > 0 && originUnit != null) {
			final int newPop = originUnit.getCity().getPopulation() - scenario.getRaid().getPopulationCost();
			originUnit.getCity().setPopulation(game, newPop);
		}
		
		// add raiding unit
		final Unit2 raider = game.addRaider(escort, scenario, origin);
		
		// move unit to own territory
		if (raider.hasOrders()) {
			raider.getOrders().setFacing(HexDirection.DEG_180);
		
			// set strength
			final int nationBonus = nation.getTechnology().getRaidBonus();
			final Unit2 homeCity = origin.getLocation().getTile().inferCity(game);
			// The bonus is a percentage: the nation's technology bonus plus the home city's
			// building bonus, or the technology bonus alone when no city is inferred.
			final int attackBonus = nationBonus + (homeCity != null ? homeCity.getCity().getBuildings().getRaidBonus() : 0);
			final int strength = raider.getOrders().getBaseStrength();
			// Uses integer arithmetic. Base 40 with bonus 25 gives 40 + 1000/100 = 50. Base 7 with
			// bonus 10 gives 7 + 70/100 = 7, because the division truncates.
			final int boosted = strength + ((strength * attackBonus) / 100);
			raider.getOrders().setMaxStrength(boosted);

			// take strength away for raid
			if (raider.getDefinition().getCosts().getRaidCost() > 0) {
				int newStrength = raider.getOrders().getMaxStrength() - raider.getDefinition().getCosts().getRaidCost();
				// The raid cost is taken from the boosted maximum and clamped at 0. A maximum of
				// 50 with a cost of 60 gives 0, and a raider left at 0 is marked done.
				if (newStrength < 0) {
					newStrength = 0;
				}
				
				raider.getOrders().setStrength(newStrength);
				
				// no strength left?
				if (newStrength == 0) {
					raider.getOrders().setDone(true);
				}
			}
		}
		
		// set owner
		if (raider.hasOwnership()) {
			// The owner and the message are each set only when the raider has the matching
			// component; a null message leaves the city untouched.
			raider.getOwnership().setOwner(nation);
		}
		
		// set message
		if (message != null) {
			if (raider.hasCity()) {
				raider.getCity().setMessage(message);
			}
		}
	}

	@Override
	protected void onUpdate(final Game2 game) {
		raid(game, getOrigin(game), getDestination(game), getEscort(), getMessage());
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
