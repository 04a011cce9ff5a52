package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.model.BuildingType;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.data.id.Identifier;

public final class Packet411 extends Packet {

	/**
	 * This packet uses the AbstractSerializer codec family, not ObjectCodec as Packet410 does.
	 */
	public final static AbstractSerializer SERIALIZER = new TransferOrderSerializer();
	
	Identifier sourceRef;
	Identifier targetRef;
	
	/** Don't use constructor but create method of this class instead. */
	Packet411() {
	}
	
	/**
	 * Returns null on any failed check, so callers must test the result.
	 */
	public static Packet411 create(Nation nation, Game2 game, PathFinder pathFinder, Unit2 source, BuildingType target) {
		// only check if we have a place/building and a source unit
		if (source == null) {
			return null;
		}
		
		// check nation
		if (!nation.equals(source.getFleet().getNation())) {
			return null;
		}

		// check target
		if (target == null) {
			return null;
		}
		// Uses the transfer checks, not the assign ones, and canTransfer is not given the game.
		if (!target.isTransferable(nation)) {
			return null;
		}

		// check if source can perform this action
		if (!source.hasPlace()
				|| !source.getPlace().canTransfer(target)) {
			return null;
		}
		
		// create packet with order
		Packet411 packet = new Packet411();
		packet.sourceRef = source.getId();
		packet.targetRef = target.getId();
		return packet;
	}
	
	@Override
	protected int getType() {
		return 411;
	}
	
	public Unit2 getSourceLocation(Game2 game) {
		return game.getUnit(sourceRef);
	}

	public BuildingType getTargetItem(Game2 game) {
		return game.getBuilding(targetRef);
	}
	
	/**
	 * The nation changes through changeNation before the hand-over. Nothing here repeats create's
	 * checks.
	 */
	public static void apply(Game2 game, Unit2 source, BuildingType target) {
		// change building's nation
		target.changeNation(source.getFleet().getNation());

		// hand it over to the place
		source.getPlace().transfer(target);
	}

	@Override
	protected void onUpdate(Game2 game) {
		apply(game, getSourceLocation(game), getTargetItem(game));
	}
	
	@Override
	protected void onFinish(Game2 game) {
		// nothing to do here
	}

}
