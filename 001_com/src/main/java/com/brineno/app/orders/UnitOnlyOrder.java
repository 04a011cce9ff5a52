/*
 * Holds one piece-list key as a turn-stamped order that MoveOrder executes: doStatic resolves the
 * key against the World and runs the move, and createResult asks MoveOrder for the matching
 * message. It accepts only the static order type, has an empty active phase, and isFinished always
 * returns false.
 */
package com.brineno.app.orders;

import com.brineno.app.action.MoveOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This class identifies an order on a single unit, executed in the static phase.
 */
public final class UnitOnlyOrder extends Order {

	/**
	 * The stored form of this order is defined by SingleTargetActionCodec.
	 */
	public final static AbstractSerializer serializer = new SingleTargetActionCodec();

	ByteValue unit;
	
	UnitOnlyOrder(long id) {
		super(id);
	}
	
	public static UnitOnlyOrder create(World world, Snapshot unit) {
		UnitOnlyOrder order = new UnitOnlyOrder(world.getClock().getTurn());
		// Only the key is stored; getUnit looks the piece list up again on every call.
		order.unit = unit.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		return 405;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unit);
	}
	
	@Override
	protected void doStatic(World world) {
		MoveOrder.execute(world, getUnit(world));
	}
	
	@Override
	protected void doActive(World world) {
		// do nothing
	}

	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// only order executed in static phase
		return orderType == OrderType.ORDER_STATIC; 
	}

	@Override
	public boolean isFinished(World world) {
		// this order is NEVER finished!
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return MoveOrder.create(player, world, searcher, getUnit(world));
	}

}
