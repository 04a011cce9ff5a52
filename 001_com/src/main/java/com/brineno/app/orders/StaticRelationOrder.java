/*
 * Builds an order that hands an inquiry, a player and a flag to ShipTransfer. The inquiry is not
 * looked up globally: the target player is resolved from its key, and the inquiry key is searched
 * in that player's stats. Both lookups happen at run time, so the results depend on the world when
 * the order executes. The order is accepted only for static ordering and never reports itself
 * finished.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.action.ShipTransfer;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A static order that hands an inquiry of the target nation and a flag to the ship transfer action.
 */
public final class StaticRelationOrder extends Order {

	
	/**
	 * The serializer for this object.
	 */
	public static final AbstractSerializer SERIALIZER3 = new StaticRelationOrderSerializer();
	
	
	/**
	 * sourceRef is an inquiry key, not a player key. getSourceNation resolves it through the
	 * target player's stats.
	 */
	ByteValue sourceRef;
	ByteValue targetRef;
	
	/**
	 * Passed unchanged to ShipTransfer on apply and in the result message.
	 */
	boolean fixed;
	
	
	StaticRelationOrder(long id) {
		super(id);
	}
	
	public static StaticRelationOrder create(World world, Inquiry inquiry, Player player, boolean fixed) {
		// The current turn becomes the order id.
		StaticRelationOrder order = new StaticRelationOrder(world.getClock().getTurn());
		order.sourceRef = inquiry.getKey();
		order.targetRef = player.getKey();
		order.fixed = fixed;
		return order;
	}

	
	@Override
	protected int getType() {
		return 503;
	}
	
	/**
	 * Finds the inquiry under the target player, then casts the found value to Inquiry.
	 */
	public Inquiry getSourceNation(World world) {
		// look up the target nation & find the inquiry in it
		return (Inquiry)world.getPlayerByKey(targetRef).getStats().find(sourceRef);
	}
	
	public Player getTargetNation(World world) {
		return world.getPlayerByKey(targetRef);
	}

	public boolean isFixed() {
		return fixed;
	}

	
	@Override
	protected void doStatic(World world) {
		ShipTransfer.apply(world, getSourceNation(world), getTargetNation(world), isFixed());
	}
	
	@Override
	protected void doActive(World world) {
		// n/a
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// Accepted only for static ordering, where doStatic does the work.
		return orderType == OrderType.ORDER_STATIC;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Never reports completion.
		return false;
	}
	
	@Override
	protected Message createResult(Player perspective, World world, Searcher searcher) {
        // Uses the same inquiry, player and flag as doStatic.
        return ShipTransfer.create(perspective, world, searcher, getSourceNation(world), getTargetNation(world), isFixed());
	}
	
}
