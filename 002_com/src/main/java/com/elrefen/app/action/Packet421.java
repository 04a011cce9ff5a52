package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.data.id.Identifier;

/** Clear orders. */
public final class Packet421 extends Packet {

	public final static ObjectCodec SERIALIZER = new ClearOrderSerializer();
	
	/** Source location of this action. */
	Identifier locationRef;
	
	Packet421() {}
	
	/**
	 * Returns null for a missing location, a fleet of another nation, or a task that is absent or
	 * idle. Locations that are not fleets skip the nation check.
	 */
	public static Packet421 create(Nation nation, Game2 game, PathFinder pathFinder, Unit2 location) {
		if (location == null) {
			return null;
		}

		// in case of a fleet it must belong to the nation
		if (location.isFleet()
				&& !location.getFleet().getNation().equals(nation)) {
			return null;
		}
		
		// check if any task
		if (!location.hasTask()) {
			return null;
		}
		
		// check if idle
		if (location.getTask().isIdle()) {
			return null;
		} else {
			// create packet with order
			Packet421 packet = new Packet421();
			packet.locationRef = location.getId();
			return packet;
		}
	}
	
	@Override
	protected int getType() {
		return 421;
	}
	
	public Unit2 getLocation(Game2 game) {
		return game.getUnit(locationRef);
	}
	
	/**
	 * Expects the location to still have a task; only create checked that.
	 */
	public static void apply(Game2 game, Unit2 location) {
		// clear orders
		location.getTask().clear(true);
	}
	
	@Override
	protected void onUpdate(Game2 game) {
		apply(game, getLocation(game));
	}

	@Override
	protected void onFinish(Game2 game) {
		// nothing to do here
	}
	
}
