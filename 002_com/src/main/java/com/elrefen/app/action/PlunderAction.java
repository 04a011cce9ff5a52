/*
 * Validates and carries the upgrade request described on the class. create checks ownership,
 * affordability and applicability, then stores the unit id and the upgrade id, using the army
 * field for the upgrade. onUpdate resolves both ids through the game and calls plunder, which
 * charges the owner for the upgrade before applying it to the unit's city.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.Upgrade;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.type.id.EntityId;

/**
 * Applies an upgrade to the city of an own unit.
 * 
 */
public final class PlunderAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new PlunderActionSerializer();
	
	
	// FIELDS
	
	EntityId target;
	EntityId army;
	

	// METHODS

	PlunderAction() {
	}

	/**
	 * The army argument is an Upgrade. Returns null unless the unit exists and is owned by who,
	 * the upgrade is present and payable by who for this unit, the unit has a city, and that city
	 * accepts the upgrade.
	 */
	public static PlunderAction create(Nation who, final Game2 game, final PathFinder pathfinder, Unit2 unit, Upgrade army) {
		if (unit == null) {
			return null;
		}
		
		// check rights
		if (!who.equals(unit.getOwnership().getOwner())) {
			return null;
		}
		
		// check upgrade requirement
		if (army == null) {
			return null;
		}
		if (!army.canPay(who, unit)) {
			return null;
		}
		
		// check for city
		if (!unit.hasCity()) {
			return null;
		}
		
		// check if upgrade applies to city
		if (!unit.getCity().canApply(game, army)) {
			return null;
		}
		
		// perfect!
		PlunderAction packet = new PlunderAction();
		packet.target = unit.getId();
		packet.army = army.getId();
		return packet;
	}
	
	@Override
	protected int getType() {
		return 412;
	}

	public Unit2 getTarget(final Game2 game) {
		return game.getUnit(target);
	}

	public Upgrade getArmy(final Game2 game) {
		return game.getUpgrade(army);
	}

	/**
	 * Nothing is re-validated when the packet is applied; the conditions checked in create are
	 * what guard the cost and apply calls.
	 */
	public static void plunder(final Game2 game, final Unit2 target, final Upgrade upgrade) {
		// pay cost
		upgrade.payCost(target.getOwnership().getOwner(), target);
		
		// apply upgrade
		target.getCity().apply(game, upgrade);
	}
	
	@Override
	protected void onUpdate(final Game2 game) {
		plunder(game, getTarget(game), getArmy(game));
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
