/*
 * Represents an order that carries a unit key and a name, and in its static step passes them to
 * RenameCity; createResult builds the matching RenameCity message. Unlike the ORDER_ACTIVE orders
 * in this package, it accepts only ORDER_STATIC and reports itself finished from the start.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.messages.Message;
import com.brineno.app.action.RenameCity;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class NamedOrder extends Order {

	public final static AbstractSerializer serializer = new NamedOrderCodec();
	
	ByteValue unitRef;
	/**
	 * Stored as given. create does not check it for null or empty, and the codec writes it with
	 * writeString.
	 */
	String name;
	
	NamedOrder(long id) {
		super(id);
	}

	public static NamedOrder create(World world, Snapshot unit, String name) {
		// The current turn is used as the order id.
		NamedOrder order = new NamedOrder(world.getClock().getTurn());
		order.unitRef = unit.getKey();
		order.name = name;
		return order;
	}
	
	@Override
	protected int getType() {
		return 419;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	protected void doStatic(World world) {
		RenameCity.apply(world, getUnit(world), getName());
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
		return RenameCity.create(player, world, searcher, getUnit(world), getName());
	}

}
