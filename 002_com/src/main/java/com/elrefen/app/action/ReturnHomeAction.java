/*
 * Sends a unit that is away back to its home. create checks rights and home conditions and stores
 * the unit id, and onUpdate resolves it and calls returnHome. returnHome returns the unit to its
 * owner's home and applies any return penalty to strength. It then clears the current order and
 * target, sets the city status and marks the home as returned.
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

public final class ReturnHomeAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new ReturnHomeActionSerializer();
	
	
	// FIELDS
	
	EntityId target;
	

	// METHODS
	
	ReturnHomeAction() {
	}

	/**
	 * Rights come from ownership when the unit has it, and otherwise from the tile's nation. A
	 * packet is built only for a unit whose home exists, is away and belongs to who; every other
	 * case ends in null.
	 */
	public static ReturnHomeAction create(Nation who, final Game2 game, final PathFinder pathfinder, Unit2 unit) {
		if (unit == null) {
			return null;
		}
		
		// check rights
		if (unit.hasOwnership() && !who.equals(unit.getOwnership().getOwner())) {
			return null;
		} else if (!unit.hasOwnership() && !who.equals(unit.getLocation().getTile().getNation())) {
			return null;
		}
		
		// has home?
		if (unit.hasHome()) {
			// away from home?
			if (unit.getHome().isAway()) {
				// home belongs to nation?
				if (unit.getHome().belongsTo(who)) {
					// perfect!
					ReturnHomeAction packet = new ReturnHomeAction();
					packet.target = unit.getId();
					return packet;
				}
				return null;
			}
		}
		
		return null;
	}
	
	@Override
	protected int getType() {
		return 405;
	}

	public Unit2 getTarget(final Game2 game) {
		return game.getUnit(target);
	}

	public static void returnHome(final Game2 game, final Unit2 target) {
		target.getHome().returnTo(target.getOwnership().getOwner());
		if (target.hasOrders() && target.getHome().getReturnPenalty() > 0) {
			// The penalty is subtracted from the maximum strength, not the current strength, and
			// clamped at 0. A maximum of 30 with a penalty of 10 gives 20, and a penalty of 40
			// gives 0. A penalised unit is marked done.
			int strength = target.getOrders().getMaxStrength() - target.getHome().getReturnPenalty();
			if (strength < 0) {
				strength = 0;
			}
			target.getOrders().setStrength(strength);
			target.getOrders().setDone(true);
		}
		// The order and target are cleared whether or not a penalty applied.
		if (target.hasOrders()) {
			target.getOrders().setOrder((UnitOrder) null);
			target.getOrders().setTarget((Position) null);
		}
		if (target.hasCity()) {
			target.getCity().setStatus(1);
		}
		target.getHome().setReturned(true);
	}
	
	@Override
	protected void onUpdate(final Game2 game) {
		returnHome(game, getTarget(game));
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
