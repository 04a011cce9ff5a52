package com.brineno.app.input;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.world.World;

/**
 * Decides whether a queued order counts for a player: an event reference (EventRefOrder) is
 * shown to the player who plays the world, any other order is allowed when it can be performed
 * on the world as it stands before it is executed.
 */
public final class EventRules {

	private EventRules() {
		// static only
	}
	
	/**
	 * @param world the world the order is checked against (before the order is executed)
	 * @param player the player viewing the world, null if there is none
	 * @param order the order, null if there is none
	 * @return true if the event is shown / the order is allowed
	 */
	public static boolean isAllowed(World world, Player player, Order order) {
		if (order == null) {
			return false;
		}
		if (order instanceof EventRefOrder) {
			// events are shown to the player of the world; without one there is nobody to show them to
			return player != null;
		}
		return order.isOrderable(world, OrderType.ORDER_STATIC);
	}
	
}
