/*
 * Holds one piece-list key as a turn-stamped order whose doStatic passes the resolved piece list
 * to RemoveUnitAction, with createResult building the matching message. isOrderable accepts only
 * the active order type, doActive does nothing, and isFinished always returns false.
 */
package com.brineno.app.orders;

import com.brineno.app.action.RemoveUnitAction;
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
 * This class identifies an order to be carried out on a unit.
 */
public final class UnitOrder extends Order {
	
	/**
	 * UnitOrderSerializer stores just the unit key.
	 */
	public final static AbstractSerializer serializer = new UnitOrderSerializer();

	ByteValue unit;
	
	UnitOrder(long id) {
		super(id);
	}
	
	public static UnitOrder create(World world, Snapshot unit) {
		UnitOrder order = new UnitOrder(world.getClock().getTurn());
		// Only the key is kept; getUnit resolves it through getPieceListByKey each time.
		order.unit = unit.getKey();
		return order;
	}
	
	@Override
	protected int getType() {
		// Differs from the type codes returned by the other orders in this package.
		return 416;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unit);
	}

	@Override
	protected void doStatic(World world) {
		RemoveUnitAction.apply(world, getUnit(world));
	}
	
	@Override
	protected void doActive(World world) {
		// do nothing...
	}

	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		return orderType == OrderType.ORDER_ACTIVE;
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return RemoveUnitAction.create(player, world, searcher, getUnit(world));
	}

}
