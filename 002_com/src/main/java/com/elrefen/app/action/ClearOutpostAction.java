/*
 * Lets a nation give up one of its own outposts. create validates the unit and stores its id, and
 * onUpdate looks the unit up again and passes it to settleOutpost. settleOutpost credits the
 * current owner with a cleared outpost, removes ownership and adds the board's outpost growth
 * setting to the city's growth.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.io.type.id.EntityId;

public final class ClearOutpostAction extends Packet {
	public final static ObjectCodec SERIALIZER = new ClearOutpostActionSerializer();

	
	// FIELDS
	
	EntityId target;
	
	
	// METHODS
	
	ClearOutpostAction() {
	}

	/**
	 * Returns null unless the unit exists, belongs to who, has a city, and has either no garrison
	 * or an empty one.
	 */
	public static ClearOutpostAction create(Nation who, final Game2 game, final PathFinder pathfinder, Unit2 unit) {
		if (unit == null) {
			return null;
		}
		
		// check rights
		if (!who.equals(unit.getOwnership().getOwner())) {
			return null;
		}
		
		if (!unit.hasCity()) {
			return null;
		}

		if (unit.getOwnership().getOwner() == null) {
			return null;
		}
		
		if (unit.hasGarrison()) {
			if (unit.getGarrison().getSize() > 0) {
				return null;
			}
		}
		
		// perfect!
		ClearOutpostAction packet = new ClearOutpostAction();
		packet.target = unit.getId();
		return packet;
	}
	
	@Override
	protected int getType() {
		return 416;
	}

	public Unit2 getTarget(final Game2 game) {
		return game.getUnit(target);
	}

	public static void settleOutpost(final Game2 game, final Unit2 outpost) {
		// The owner is read before it is cleared below, because afterwards there is no owner left
		// to credit.
		final Nation nation = outpost.getOwnership().getOwner();
		if (outpost.hasCity() && nation != null) {
			nation.registerClearedOutpost();
		}
		
		outpost.getOwnership().setOwner(null);
		// Growth is added to, not replaced: a city at growth 3 with an outpost growth setting of 2
		// ends at 5.
		outpost.getCity().setGrowth(outpost.getCity().getGrowth() + game.getBoard().getSettings().getOutpostGrowth());
	}

	@Override
	protected void onUpdate(final Game2 game) {
		settleOutpost(game, getTarget(game));
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
