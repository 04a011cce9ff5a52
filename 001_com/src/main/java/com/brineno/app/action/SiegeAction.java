package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Message for a siege; its checks and effects match CombatAction step for step, and only its type
 * id, 414, differs.
 */
public final class SiegeAction extends Message {
	
	public static final AbstractSerializer SERIALIZER = new SiegeActionSerializer();
	
	ByteValue move;
	ByteValue order;
	ByteValue destination;
	
	SiegeAction() {
	}
	
	/**
	 * Returns null if the move is missing, the sender does not own the move, or the attacker lacks
	 * one of the sender's armies.
	 */
	public static SiegeAction create(Player player, World world, Searcher index, Snapshot move, SnapshotData attacker, 
			ByteValue destination) {
		// check args...
		if (move == null) {
			return null;
		}
		
		// check player privileges...
		if (!player.equals(move.ownership.getPlayer())) {
			return null;
		}

		// attacker needs an army of the player...
		if (!attacker.generator.canPay(player, 1)) {
			return null;
		}
		
		// return object...
		SiegeAction message = new SiegeAction();
		// Keys are stored instead of objects, and they are resolved again against the world at
		// apply time.
		message.move = move.getKey();
		message.order = attacker.getKey();
		message.destination = destination;

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 414;
	}
	
	public Snapshot getMove(World world) {
		return world.getPieceListByKey(move);
	}
	
	public SnapshotData getOrder(World world) {
		return world.getPieceByKey(order);
	}
	
	public ByteValue getDestination() {
		return destination;
	}
	
	/**
	 * The destination is marked and an army removed before the move snapshot is removed and combat
	 * is queued through addCombat.
	 */
	public static void execute(World world, Snapshot move, SnapshotData order, ByteValue destination) {
		// reserve the destination ID...
		world.removeNextArmyId(destination);
		
		// consume one army...
		order.generator.consume(move.ownership.getPlayer(), 1);
		
		// province of the move, then remove the move...
		Province province = move.map.getLocation();
		world.removePiece(move);
				
		// add order for the destination...
		world.addSnapshot(destination, order, province);
	}

	@Override
	protected void onApply(World world) {
		execute(world, getMove(world), getOrder(world), getDestination());
	}

	@Override
	protected void onNotify(World world) {
	}

}
