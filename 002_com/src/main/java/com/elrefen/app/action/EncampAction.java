/*
 * Orders a unit to encamp. create checks that the request is allowed and records the unit's id,
 * and onUpdate resolves the id and calls encamp, which rewrites the unit's orders in place.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.logic.game.board.common.geom.Position;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.UnitOrder;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.type.id.EntityId;

public final class EncampAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new EncampActionSerializer();
	
	
	// FIELDS
	
	EntityId target;
	

	// METHODS
	
	EncampAction() {
	}

	/**
	 * Returns null for a missing unit, a unit owned by another nation, a unit without orders, one
	 * already encamping, or one whose orders are locked. Units without ownership skip the rights
	 * check.
	 */
	public static EncampAction create(Nation who, final Game2 game, final PathFinder pathfinder, Unit2 unit) {
		if (unit == null) {
			return null;
		}
		
		// check rights
		if (unit.hasOwnership() && !unit.getOwnership().getOwner().equals(who)) {
			return null;
		}
		
		// has orders?
		if (!unit.hasOrders()) {
			return null;
		}
		
		// already encamping?
		if (unit.getOrders().getOrder() == UnitOrder.ENCAMP) {
			return null;
		}
		
		if (unit.getOrders().isLocked()) {
			return null;
		}
		
		// perfect!
		EncampAction packet = new EncampAction();
		packet.target = unit.getId();
		return packet;
	}
	
	@Override
	protected int getType() {
		return 400;
	}

	public Unit2 getTarget(final Game2 game) {
		return game.getUnit(target);
	}

	public static void encamp(final Game2 game, final Unit2 target) {
		// Strength is set to 0, the orders are marked done and the order target is cleared, which
		// leaves ENCAMP as the only pending order.
		target.getOrders().setStrength(0);
		target.getOrders().setDone(true);
		target.getOrders().setOrder(UnitOrder.ENCAMP);
		target.getOrders().setTarget((Position) null);
	}
	
	@Override
	protected void onUpdate(final Game2 game) {
		encamp(game, getTarget(game));
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
