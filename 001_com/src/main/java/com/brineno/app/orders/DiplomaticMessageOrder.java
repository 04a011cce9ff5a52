/*
 * Records a diplomatic message between two players and forwards it to DiplomacyMessage. The create
 * method stores two ledger keys, both obtained from the source's point of view, the players' own
 * keys, and the text. The ledger keys are passed on raw, while the player keys are resolved
 * through the world on each call. The order is accepted only for static ordering, and isFinished
 * never reports true.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.action.DiplomacyMessage;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * A static order to send a diplomatic message.
 */
public final class DiplomaticMessageOrder extends Order {

	
	/**
	 * The serializer for this object.
	 */
	public static final AbstractSerializer SERIALIZER4 = new DiplomaticMessageOrderSerializer();
	
	
	/**
	 * Ledger keys are returned as stored and never resolved inside this class.
	 */
	ByteValue sourceRef;
	ByteValue targetRef;

	/**
	 * Player keys, turned into Player objects by getSourceNation and getTargetNation.
	 */
	ByteValue sourceNationRef;
	ByteValue targetNationRef;

	String message;
	
	
	DiplomaticMessageOrder(long id) {
		super(id);
	}
	
	public static DiplomaticMessageOrder create(World world, Player source, Player target, String message) {
		// The current turn becomes the order id.
		DiplomaticMessageOrder order = new DiplomaticMessageOrder(world.getClock().getTurn());
		// both keys are taken relative to the source nation
		order.sourceRef = source.getEconomy().ledgerKeyFor(world, source);
		order.targetRef = target.getEconomy().ledgerKeyFor(world, source);
		order.sourceNationRef = source.getKey();
		order.targetNationRef = target.getKey();
		order.message = message;
		return order;
	}

	
	@Override
	protected int getType() {
		return 500;
	}
	
	public ByteValue getSourceRef() {
		return sourceRef;
	}

	public ByteValue getTargetRef() {
		return targetRef;
	}

	public Player getSourceNation(World world) {
		return world.getPlayerByKey(sourceNationRef);
	}
	
	public Player getTargetNation(World world) {
		return world.getPlayerByKey(targetNationRef);
	}

	public String getMessage() {
		return message;
	}

	
	@Override
	protected void doStatic(World world) {
		// Forwards both raw ledger keys and both resolved players, in source-then-target order.
		DiplomacyMessage.apply(world, getSourceRef(), getTargetRef(), getSourceNation(world), getTargetNation(world), getMessage());
	}
	
	@Override
	protected void doActive(World world) {
		// n/a
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// Accepted only in the static phase, matching doStatic.
		return orderType == OrderType.ORDER_STATIC;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Never reports itself finished.
		return false;
	}
	
	@Override
	protected Message createResult(Player perspective, World world, Searcher searcher) {
        // Takes the same arguments as doStatic plus the viewing player and searcher.
        return DiplomacyMessage.create(perspective, world, searcher, getSourceRef(), getTargetRef(), getSourceNation(world), getTargetNation(world), getMessage());
	}
	
}
