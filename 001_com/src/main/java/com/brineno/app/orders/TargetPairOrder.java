/*
 * Records an order that pairs one piece list with one estate by their keys, to be replayed against
 * a World. create stamps the current turn. resolveTarget and resolveSecondTarget look both objects
 * up again. doStatic passes them to DisembarkOrder.execute, and createResult passes them to
 * DisembarkOrder.create. Only the static phase accepts the order, doActive is empty, and
 * isFinished always returns false.
 */
package com.brineno.app.orders;

import com.brineno.app.action.DisembarkOrder;
import com.brineno.app.data.Estate;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class TargetPairOrder extends Order {

	/**
	 * Shared codec that writes target, then secondTarget.
	 */
	public static final AbstractSerializer CODEC = new TargetPairOrderCodec();
	
	/**
	 * Piece-list key, resolved through getPieceListByKey.
	 */
	ByteValue target;
	/**
	 * Estate key, resolved through getEstate.
	 */
	ByteValue secondTarget;
	
	TargetPairOrder(long orderOrd) {
		super(orderOrd);
	}

	public static TargetPairOrder create(World world, Snapshot target, Estate secondTarget) {
		// The world clock's turn becomes the ordinal.
		TargetPairOrder order = new TargetPairOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.secondTarget = secondTarget.getKey();
		return order;
	}

	@Override
	protected int getType() {
		// Type id 410, distinct from DualTargetOrder's 411 even though the fields are the same.
		return 410;
	}
	
	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(this.target);
	}
	
	public Estate resolveSecondTarget(World world) {
		return world.getEstate(this.secondTarget);
	}
	
	@Override
	protected void doStatic(World world) {
		DisembarkOrder.execute(world, this.resolveTarget(world), this.resolveSecondTarget(world));
	}
		
	/**
	 * Has no effect, because isOrderable accepts only ORDER_STATIC.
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
		return DisembarkOrder.create(owner, world, searcher, this.resolveTarget(world), this.resolveSecondTarget(world));
	}
	
}
