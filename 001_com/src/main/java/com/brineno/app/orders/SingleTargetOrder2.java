/*
 * Represents an order on one unit, by key, whose static step runs MoveArmy on that unit;
 * createResult builds the matching MoveArmy message. It accepts only ORDER_STATIC and reports
 * itself finished at once. create stamps the order with the current turn.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.MoveArmy;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class SingleTargetOrder2 extends Order {

	public final static AbstractSerializer serializer = new SingleTargetOrderCodec2();
	
	/**
	 * Key resolved through getPieceListByKey on each getUnit call.
	 */
	ByteValue unitRef;
	
	SingleTargetOrder2(long id) {
		super(id);
	}

	public static SingleTargetOrder2 create(World world, Snapshot unit) {
		SingleTargetOrder2 order = new SingleTargetOrder2(world.getClock().getTurn());
		order.unitRef = unit.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		// Fixed type code. The other order classes here use 404, 407, 409, 413, 417 and 419, so
		// setting it to one of those would make two kinds share a code.
		return 415;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	@Override
	protected void doStatic(World world) {
		MoveArmy.apply(world, getUnit(world));
	}
	
	@Override
	protected void doActive(World world) {
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		return (type == OrderType.ORDER_STATIC);
	}

	@Override
	public boolean isFinished(World world) {
		// Returns true whatever the world state.
		return true;
	}
	
	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return MoveArmy.create(player, world, searcher, getUnit(world));
	}

}
