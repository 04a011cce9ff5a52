package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.board2.Size;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.data.id.Identifier;

public final class Packet408 extends Packet {

	public final static ObjectCodec SERIALIZER = new TaskOrderSerializer();
	
	/** Source location of this action. */
	Identifier locationRef;
	
	Packet408() {}
	
	/**
	 * Returns null whenever the order is not allowed, so callers must check the result before
	 * using it.
	 */
	public static Packet408 create(Nation nation, Game2 game, PathFinder pathFinder, Unit2 location) {
		if (location == null) {
			return null;
		}

		// the location must belong to the nation (the fleet itself, or otherwise the tile's owner)
		if (location.isFleet()
				&& !nation.equals(location.getFleet().getNation())) {
			return null;
		}
		// A location that is not a fleet is owned through its tile's region.
		if (!location.isFleet()
				&& !nation.equals(location.getTile().getRegion().getNation())) {
			return null;
		}

		// create if the navy at this location can be assimilated
		if (location.hasNavy()
				&& location.getNavy().isAssimilable()) {
			// An assimilable navy must also accept this particular nation, or no packet is made.
			if (!location.getNavy().isAssimilableBy(nation)) {
				return null;
			}
			
			// create packet with order
			Packet408 packet = new Packet408();
			packet.locationRef = location.getId();
			return packet;
		} else {
			// not a packet
			return null;
		}
	}
	
	@Override
	protected int getType() {
		return 408;
	}
	
	public Unit2 getLocation(Game2 game) {
		return game.getUnit(locationRef);
	}
	
	/**
	 * The new owner is found the same way create checks ownership. Nothing here repeats create's
	 * checks, so the location must have a navy.
	 */
	public static void apply(Game2 game, Unit2 location) {
		// assimilate into the location's nation
		Nation nation;
		if (location.isFleet()) {
			nation = location.getFleet().getNation();
		} else {
			nation = location.getTile().getRegion().getNation();
		}
		location.getNavy().setNation(nation);
		
		// advance the navy size
		Size size = location.getNavy().getSize().next();
		// The size advances one step from the navy's current size each time this runs.
		location.getNavy().setSize(size);
	}
	
	@Override
	protected void onUpdate(Game2 game) {
		// The stored identifier is resolved against the game passed in at update time.
		apply(game, getLocation(game));
	}

	@Override
	protected void onFinish(Game2 game) {
		// nothing to do here
	}
	
}
