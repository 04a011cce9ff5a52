/*
 * Represents an order that names two units by key; its static step merges them through
 * MergeArmies, and createResult builds the matching message. The class has no factory, so both
 * keys are set by DoubleTargetOrderCodec in the same package. Both units are resolved from the
 * world on each call.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.MergeArmies;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class DoubleTargetOrder extends Order {

	public final static AbstractSerializer serializer = new DoubleTargetOrderCodec();
	
	/**
	 * First unit. It is passed to MergeArmies before otherUnitRef, and because the two are passed
	 * by position, swapping the fields swaps their roles.
	 */
	ByteValue unitRef;
	/**
	 * Second unit, resolved the same way through getPieceListByKey.
	 */
	ByteValue otherUnitRef;
	
	DoubleTargetOrder(long id) {
		super(id);
	}

	@Override
	protected int getType() {
		return 409;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	public Snapshot getOtherUnit(World world) {
		return world.getPieceListByKey(otherUnitRef);
	}
	
	@Override
	protected void doStatic(World world) {
		MergeArmies.apply(world, getUnit(world), getOtherUnit(world));
	}
	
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
		return MergeArmies.create(player, world, searcher, getUnit(world), getOtherUnit(world));
	}

}
