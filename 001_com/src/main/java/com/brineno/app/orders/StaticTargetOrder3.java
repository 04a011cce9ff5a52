/*
 * Represents an order on one unit, by key, whose static step runs ArmyMoveAction.execute on that
 * unit; createResult builds the matching message. It accepts only ORDER_STATIC, like
 * SingleTargetOrder2, but never reports itself finished. create stamps the order id with the
 * current turn.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.ArmyMoveAction;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class StaticTargetOrder3 extends Order {

	/**
	 * Paired with StaticTargetOrderCodec2, not OrderCodec, which serializes StaticTargetOrder
	 * instead.
	 */
	public final static AbstractSerializer serializer = new StaticTargetOrderCodec2();
	
	ByteValue unitRef;
	
	StaticTargetOrder3(long id) {
		super(id);
	}

	public static StaticTargetOrder3 create(World world, Snapshot unit) {
		// The current turn is used as the order id.
		StaticTargetOrder3 order = new StaticTargetOrder3(world.getClock().getTurn());
		order.unitRef = unit.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		return 407;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	@Override
	protected void doStatic(World world) {
		ArmyMoveAction.execute(world, getUnit(world));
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
		// Returns false whatever the world state.
		return false;
	}
	
	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return ArmyMoveAction.create(player, world, searcher, getUnit(world));
	}

}
