/*
 * Starts a raid from a board tile rather than from a unit. create checks the scenario, the tile's
 * owner, the region, the site fit, availability and city population, then stores the tile
 * coordinates, scenario id, entity id and message. onUpdate rebuilds the tile from the stored
 * coordinates and calls siege. siege credits the tile's owner through GeneratorComponent, places a
 * new attacker on that tile and, for some sites, refreshes the game's sites afterwards.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Tile;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.board2.HexDirection;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.movement.GeneratorComponent;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.type.id.EntityId;

public final class SiegeAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new SiegeActionSerializer();
	
	
	// FIELDS
	
	int strength;
	/**
	 * strength holds the tile's x coordinate and tier holds its y coordinate, as set in create and
	 * read back by getDefender.
	 */
	int tier;
	EntityId origin;
	/**
	 * origin is the scenario id. destination is an entity id that siege removes and then passes to
	 * addRaiderAt.
	 */
	EntityId destination;
	String message;
	

	// METHODS
	
	SiegeAction() {
	}

	/**
	 * The destination id is not examined here; only the tile and scenario conditions decide
	 * whether a packet is returned.
	 */
	public static SiegeAction create(Nation who, final Game2 game, final PathFinder pathfinder, final Tile tile, Scenario scenario, EntityId destination, String message) {
		// siege allowed?
		if (!scenario.isRaidable()) {
			return null;
		}
		
		// own territory
		if (!who.equals(GeneratorComponent.getOwner(game, tile))) {
			return null;
		}
		
		// region allowed
		if (!scenario.getRaid().isAllowed(who)) {
			return null;
		}
		
		// site has to fit the tile
		if (!scenario.getSite().fits(game, tile)) {
			return null;
		}
		
		// available for tile
		if (!scenario.getRaid().isAvailable(game, tile)) {
			return null;
		}

		// check city population
		if (scenario.getRaid().getMinPopulation() > 0) {
			// check city
			if (tile.inferCity(game) == null || tile.inferCity(game).getCity().getPopulation() < scenario.getRaid().getMinPopulation()) {
				return null;
			}
		}

		// perfect!
		SiegeAction packet = new SiegeAction();
		packet.strength = tile.getCoordinates().getX();
		packet.tier = tile.getCoordinates().getY();
		packet.origin = scenario.getId();
		packet.destination = destination;
		packet.message = message;
		return packet;
	}
	
	@Override
	protected int getType() {
		return 403;
	}

	public Tile getDefender(final Game2 game) {
		// Looks the tile up on the current board by the stored coordinates, so the result depends
		// on the board at the time the packet is applied.
		return game.getBoard().getTile(strength, tier);
	}

	public Scenario getOrigin(final Game2 game) {
		return game.getScenario(origin);
	}

	public EntityId getDestination() {
		return destination;
	}

	public String getMessage() {
		return message;
	}

	public static void siege(final Game2 game, final Tile defender, final Scenario scenario, final EntityId destination, final String message) {
		// which nation is conducting raid?
		final Nation conductor = GeneratorComponent.getOwner(game, defender);
		
		// remove escort
		game.removeEntity(destination);
		
		// set region as raided 
		scenario.getRaid().markRaided(conductor);
		
		// diminish pop in city if set
		if (scenario.getRaid().getPopulationCost() > 0) {
			final Unit2 city = defender.inferCity(game);
			if (city != null) {
				// Population is reduced only when a city is inferred from the tile: a cost of 2 on
				// a city of 5 leaves 3.
				final int newPop = city.getCity().getPopulation() - scenario.getRaid().getPopulationCost();
				city.getCity().setPopulation(game, newPop);
			}
		}
		
		// add raiding unit
		final Unit2 attacker = game.addRaiderAt(destination, scenario, defender.getCoordinates().getX(), defender.getCoordinates().getY());
		
		// move unit to own territory
		if (attacker.hasOrders()) {
			attacker.getOrders().setFacing(HexDirection.DEG_180);

			// set strength
			final int attackBonus = conductor.getTechnology().getRaidBonus() + 0; // no city bonus
			final int strength = attacker.getOrders().getBaseStrength();
			// Only the technology bonus applies here: base 20 with bonus 15 gives 20 + 300/100 =
			// 23.
			final int boosted = strength + ((strength * attackBonus) / 100);
			attacker.getOrders().setMaxStrength(boosted);

			// take strength away for raid
			if (attacker.getDefinition().getCosts().getRaidCost() > 0) {
				// As with a unit raid, the raid cost comes off the boosted maximum and is clamped
				// at 0, and an attacker with nothing left is marked done.
				int newStrength = attacker.getOrders().getMaxStrength() - attacker.getDefinition().getCosts().getRaidCost();
				if (newStrength < 0) {
					newStrength = 0;
				}
				
				attacker.getOrders().setStrength(newStrength);
				
				// no strength left?
				if (newStrength == 0) {
					attacker.getOrders().setDone(true);
				}
			}
		}
		
		// set message
		if (message != null) {
			if (attacker.hasCity()) {
				attacker.getCity().setMessage(message);
			}
		}
		
		// base/metropolis?
		if (scenario.getSite().getLevel() == GroundLevel.BASE && (scenario.getSite().isTown() || scenario.getSite().isMetropolis())) {
			// updateSites runs only when the scenario's site is at BASE level and is a town or a
			// metropolis. Every other siege skips it.
			game.updateSites();
		}
	}

	@Override
	protected void onUpdate(final Game2 game) {
		siege(game, getDefender(game), getOrigin(game), getDestination(), getMessage());
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
