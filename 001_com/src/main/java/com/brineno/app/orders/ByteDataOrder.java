/*
 * Wraps a byte array and a player key as a turn-stamped order that forwards them to MemoAction.
 * The create method stores the receiver's key and the array. doStatic resolves the key to a Player
 * through the World and applies the memo, and createResult builds the matching message from the
 * same two values. Only the static order type is accepted, the active phase does nothing, and
 * isFinished always returns false. The fields are package-private so ByteDataOrderSerializer can
 * write and restore them directly.
 */
package com.brineno.app.orders;

import com.brineno.app.action.MemoAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Sends a block of byte data to a player.
 * 
 * @see MemoAction
 */
public final class ByteDataOrder extends Order {

	//---------------------------------------------------------------------------------------------
	// static

	public final static AbstractSerializer serializer = new ByteDataOrderSerializer();

	//---------------------------------------------------------------------------------------------
	// members

	/** The player ID who will receive the data. */
	ByteValue target;

	/** The byte data message. */
	byte[] data;
	
	//---------------------------------------------------------------------------------------------
	// constructor

	ByteDataOrder(long id) {
		// The id is the current turn when built through create and 0 when rebuilt by
		// ByteDataOrderSerializer.
		super(id);
	}

	public static ByteDataOrder create(World world, Player receiver, byte[] data) {
		ByteDataOrder order = new ByteDataOrder(world.getClock().getTurn());
		// Only the player's key is kept, so getTarget looks the Player up again in whichever World
		// it is given.
		order.target = receiver.getKey();
		order.data = data;
		return order;
	}

	//---------------------------------------------------------------------------------------------
	// access

	@Override
	protected int getType() {
		return 200;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public byte[] getData() {
		return data;
	}
	//---------------------------------------------------------------------------------------------
	// processing

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		MemoAction.apply(world, getTarget(world), getData());
	}

	/**
	 * Nothing is done in the active phase.
	 */
	@Override
	protected void doActive(World world) {
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		return orderType == OrderType.ORDER_STATIC;
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return MemoAction.create(player, world, searcher, getTarget(world), getData());
		
	}

}
