/*
 * Records a single-target order that resolves one piece list by key and hands it to FortifyOrder:
 * to execute in the static phase and to create for the report message. create stamps the current
 * turn. The active phase does nothing, and the order never reports itself finished.
 * SingleTargetOrderCodec stores the key.
 */
package com.brineno.app.orders;

import com.brineno.app.action.FortifyOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class SingleTargetOrder extends Order {

	public static final AbstractSerializer CODEC = new SingleTargetOrderCodec();
	
	/**
	 * Key of the piece list, resolved through getPieceListByKey.
	 */
	ByteValue target;
	
	SingleTargetOrder(long orderOrd) {
		super(orderOrd);
	}

	public static SingleTargetOrder create(World world, Snapshot target) {
		// The clock's current turn becomes the ordinal.
		SingleTargetOrder order = new SingleTargetOrder(world.getClock().getTurn());
		order.target = target.getKey();
		return order;
	}

	@Override
	protected int getType() {
		return 408;
	}
	
	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(this.target);
	}
	
	@Override
	protected void doStatic(World world) {
		FortifyOrder.execute(world, this.resolveTarget(world));
	}
		
	/**
	 * Has no effect, because only ORDER_STATIC is accepted.
	 */
	@Override
	protected void doActive(World world) {
	}
	
	@Override
	public boolean isOrderable(World world, OrderType type) {
		return type==OrderType.ORDER_STATIC;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Always false in this class.
		return false;
	}
	
	@Override
	protected Message createResult(final Player owner, World world, Searcher searcher) {
		return FortifyOrder.create(owner, world, searcher, this.resolveTarget(world));
	}
	
}
