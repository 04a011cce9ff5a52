package com.brineno.app.orders;

import com.brineno.app.action.DeployAction;
import com.brineno.app.data.Unit;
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
 * This is an order that pairs a unit with a resource in the static phase.
 */
public final class PairOrder extends Order {
	
	public final static AbstractSerializer serializer = new PairOrderSerializer();

	/** the unit the order applies to */
	ByteValue unit;
	/** the resource paired with the unit */
	ByteValue resource;
	
	PairOrder(long id) {
		super(id);
	}
	
	/**
	 * The unit and resource are stored as ids and looked up again on each use.
	 */
	public static PairOrder create(World world, Snapshot unit, Unit resource) {
		PairOrder order = new PairOrder(world.getClock().getTurn());
		order.unit = unit.getKey();
		order.resource = resource.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		// Type code 412 names this order kind and must stay unique.
		return 412;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unit);
	}
	
	public Unit getResource(World world) {
		return world.getDecree(resource);
	}
	
	@Override
	protected void doStatic(World world) {
		// order is applied in static phase
		DeployAction.apply(world, getUnit(world), getResource(world));		
	}

	@Override
	protected void doActive(World world) {
		// do nothing during active...
		// processing happens only during static phase
	}

	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		return orderType == OrderType.ORDER_STATIC; // STATIC order
	}

	@Override
	public boolean isFinished(World world) {
		// Returning false means this order never reports itself finished.
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return DeployAction.create(player, world, searcher, getUnit(world), getResource(world));
	}

}
