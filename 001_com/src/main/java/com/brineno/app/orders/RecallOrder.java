/*
 * Records a recall of one piece list by its key. create stamps it with the current turn. When the
 * order runs, the piece list is looked up again and passed to RecallArmy.apply in the static phase
 * and to RecallArmy.create for the report. The active phase does nothing, and isFinished is always
 * false. StaticTargetOrderCodec stores the single key.
 */
package com.brineno.app.orders;

import com.brineno.app.action.RecallArmy;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class RecallOrder extends Order {

	/**
	 * The codec is StaticTargetOrderCodec, which writes and reads just the target key.
	 */
	public static final AbstractSerializer CODEC = new StaticTargetOrderCodec();
	
	ByteValue target;
	
	RecallOrder(long orderOrd) {
		super(orderOrd);
	}

	public static RecallOrder create(World world, Snapshot target) {
		// The world clock's turn becomes the ordinal.
		RecallOrder order = new RecallOrder(world.getClock().getTurn());
		order.target = target.getKey();
		return order;
	}

	@Override
	protected int getType() {
		return 406;
	}
	
	public Snapshot resolveTarget(World world) {
		return world.getPieceListByKey(this.target);
	}
	
	@Override
	protected void doStatic(World world) {
		RecallArmy.apply(world, this.resolveTarget(world));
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
		// Always false, so this class never marks the order as completed.
		return false;
	}
	
	@Override
	protected Message createResult(final Player owner, World world, Searcher searcher) {
		return RecallArmy.create(owner, world, searcher, this.resolveTarget(world));
	}
	
}
