/*
 * Records an order that pairs one piece list with one estate, keeping only their ByteValue keys so
 * the order can be stored and later replayed against a World. create stamps the order with the
 * world clock's current turn and takes both keys. When the order runs, resolveTarget and
 * resolveSecondTarget look the objects up again in the World passed in. doStatic hands both to
 * EmbarkOrder.execute, and createResult builds the report message from the same pair. Only the
 * static order phase accepts this order.
 */
package com.brineno.app.orders;

import com.brineno.app.action.EmbarkOrder;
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

public final class DualTargetOrder extends Order {

	/**
	 * Shared codec that writes and reads the two keys in a fixed order.
	 */
	public static final AbstractSerializer CODEC = new DualTargetOrderCodec();
	
	/**
	 * Key of the piece list; it is turned back into an object through World.getPieceListByKey.
	 */
	ByteValue target;
	/**
	 * Key of the estate; it is turned back into an object through World.getEstate.
	 */
	ByteValue secondTarget;
	
	DualTargetOrder(long orderOrd) {
		super(orderOrd);
	}

	public static DualTargetOrder create(World world, Snapshot target, Estate secondTarget) {
		// The turn read from the world clock becomes the ordinal passed to Order's constructor.
		DualTargetOrder order = new DualTargetOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.secondTarget = secondTarget.getKey();
		return order;
	}

	@Override
	protected int getType() {
		// Type id 411, distinct from the ids returned by the other orders here (for example 410
		// for TargetPairOrder).
		return 411;
	}
	
	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(this.target);
	}
	
	public Estate resolveSecondTarget(World world) {
		return world.getEstate(this.secondTarget);
	}
	
	@Override
	protected void doStatic(World world) {
		EmbarkOrder.execute(world, this.resolveTarget(world), this.resolveSecondTarget(world));
	}
		
	/**
	 * Has no effect, because isOrderable turns down the active phase.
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
		// Always false, so this class never marks the order as completed.
		return false;
	}
	
	@Override
	protected Message createResult(final Player owner, World world, Searcher searcher) {
		return EmbarkOrder.create(owner, world, searcher, this.resolveTarget(world), this.resolveSecondTarget(world));
	}
	
}
