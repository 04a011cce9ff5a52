/*
 * Carries a nation's choice of recall percentage. create builds the packet only when the
 * requesting nation is the target itself, and stores that nation's id and the amount. onUpdate
 * resolves the id against the game and hands both values to applyAmount. applyAmount uses the
 * stored amount only when the game options allow adjustable recall, and otherwise forces 100
 * percent.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board2.Percentage;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.net.packet.Packet;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.type.id.EntityId;

@Deprecated
public final class ArmyRecallAction extends Packet {
	public final static AbstractSerializer SERIALIZER = new ArmyRecallActionSerializer();
	
	
	// FIELDS
	
	EntityId target;
	Percentage amount;
	

	// METHODS
	
	ArmyRecallAction() {
	}

	/**
	 * Returns null when the target is missing or is a different nation, so a nation can only
	 * change its own recall amount. game and pathfinder are not read.
	 */
	public static ArmyRecallAction create(final Nation self, final Game2 game, final PathFinder pathfinder, Nation target, Percentage amount) {
		if (target == null) {
			return null;
		}

		// check rights
		if (!target.equals(self)) {
			return null;
		}
		
		// perfect!
		ArmyRecallAction packet = new ArmyRecallAction();
		packet.target = target.getId();
		packet.amount = amount;
		return packet;
	}
	
	@Override
	protected int getType() {
		return 302;
	}

	public Nation getTarget(final Game2 game) {
		return game.getNation(target);
	}

	public Percentage getAmount() {
		return amount;
	}

	public static void applyAmount(final Game2 game, final Nation nation, final Percentage amount) {
		// When recall is not adjustable the requested amount is discarded, so a packet asking for
		// 40 percent still ends at VAL_100.
		if (game.getOptions().isRecallAdjustable()) {
			nation.setRecallAmount(amount);
		} else {
			nation.setRecallAmount(Percentage.VAL_100);
		}
	}

	@Override
	protected void onUpdate(final Game2 game) {
		applyAmount(game, getTarget(game), getAmount());
	}
	
	@Override
	protected void onFinish(final Game2 game) {
	}

}
