package com.brineno.app.orders;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.logging.Log;

/** This is a special order that represents an event in the events list. */
public final class EventRefOrder extends Order {
	
	public final static AbstractSerializer serializer = new EventRefSerializer();

	/** index in events array */
	int eventIndex;
	
	EventRefOrder(long id) {
		super(id);
	}
	
	/**
	 * The event is stored as an index into the world's events array, not as a reference. A reused
	 * index is only valid while that array keeps the same order.
	 */
	public static EventRefOrder create(World world, Message event) {
		EventRefOrder order = new EventRefOrder(world.getClock().getTurn());
		// get the index of the event
		order.eventIndex = -1;
		// Matching is by identity (==), not equals, so an equal but distinct message is not found.
		for (int i = 0; i<world.getEvents().length; i++) {
			if (world.getEvents()[i] == event) {
				order.eventIndex = i;
				break;
			}
		}
		// When no match is found the error is logged and the order is still returned with index
		// -1; getEvent would then fail on the array access.
		if (order.eventIndex==-1) Log.error("Coding Error: event not found in events list.");
		return order;
	}
	
	@Override
	protected int getType() {
		return 100;
	}

	public Message getEvent(World world) {
		return world.getEvents()[eventIndex]; 
	}
	
	/**
	 * The event is applied in the static phase and committed in the active phase, so both phases
	 * must run in that order.
	 */
	@Override
	protected void doStatic(World world) {
		// apply the event
		getEvent(world).applyTo(world);
	}

	@Override
	protected void doActive(World world) {
		// commit the event in the active phase
		getEvent(world).commit(world);
	}

	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// event orders cannot be ordered
		return false;
	}

	@Override
	public boolean isFinished(World world) {
		return false;	
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		// event orders have no result
		return null;
	}

}
