/*
 * Represents an order that targets one unit by its key and, in its static step, applies
 * FortifyArmy to that unit. createResult builds the matching FortifyArmy message. The unit is
 * looked up in the world passed in on each use and is never held directly. create stamps the order
 * with the current turn, and ActiveTargetOrderCodec rebuilds it from the stored key.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.FortifyArmy;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ActiveTargetOrder extends Order {

	/**
	 * Shared codec instance for this order class. It writes and reads only unitRef.
	 */
	public final static AbstractSerializer serializer = new ActiveTargetOrderCodec();
	
	/**
	 * Key of the targeted unit. getUnit resolves it with getPieceListByKey on every call.
	 */
	ByteValue unitRef;
	
	ActiveTargetOrder(long id) {
		super(id);
	}

	public static ActiveTargetOrder create(World world, Snapshot unit) {
		// The current turn becomes the order id, so two orders created in the same turn get the
		// same id.
		ActiveTargetOrder order = new ActiveTargetOrder(world.getClock().getTurn());
		order.unitRef = unit.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		return 404;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	@Override
	protected void doStatic(World world) {
		FortifyArmy.apply(world, getUnit(world));
	}
	
	/**
	 * Left empty: all of this order's effect happens in doStatic.
	 */
	@Override
	protected void doActive(World world) {
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		return (type == OrderType.ORDER_ACTIVE);
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}
	
	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return FortifyArmy.create(player, world, searcher, getUnit(world));
	}

}
