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
 * Message that sends one of the player's armies from a move snapshot into combat at a destination.
 */
public final class CombatAction extends Message {
	
	public static final AbstractSerializer SERIALIZER = new CombatActionSerializer();
	
	ByteValue move;
	ByteValue order;
	ByteValue destination;
	
	CombatAction() {
	}
	
	/**
	 * Returns null if the move is missing, the sender does not own the move, or the attacker has
	 * no army of the sender.
	 */
	public static CombatAction create(Player player, World world, Searcher index, Snapshot move, SnapshotData attacker, 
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
		CombatAction message = new CombatAction();
		// Keys are stored instead of objects, and they are resolved again against the world at
		// apply time.
		message.move = move.getKey();
		message.order = attacker.getKey();
		message.destination = destination;

		return message;
	}
	
	@Override
	protected int getTypeId() {
		return 413;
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
	 * The province is read before the move is removed, then handed to addCombat along with the
	 * order.
	 */
	public static void execute(World world, Snapshot move, SnapshotData order, ByteValue destination) {
		// reserve the destination ID...
		world.removeNextArmyId(destination);
		
		// consume one army...
		order.generator.consume(move.ownership.getPlayer(), 1);
		
		// province of the move, then remove the move...
		Province province = move.map.getLocation();
		world.removePiece(move);
				
		// add combat order...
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
