/*
 * Holds a static-phase order that passes a player and one stored number to SetMorale, both to
 * apply the change and to build the result message. The order keeps only the player's key and a
 * byte. The player is looked up in the world on each call, so it follows whatever player the world
 * maps to that key at that moment.
 */
package com.brineno.app.orders;

import com.brineno.app.action.SetMorale;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ByteValueOrder extends Order {

	public static final AbstractSerializer codec = new ByteValueOrderCodec();

	ByteValue target;
	/**
	 * Stored as a byte, so create and setValue keep only the low eight bits: 300 becomes 44 and
	 * 200 becomes -56, which getValue then returns widened back to int.
	 */
	byte value;

	ByteValueOrder(long id) {
		super(id);
	}
	
	public static ByteValueOrder create(World w, Player target, int value) {
		// The current turn from the world clock is passed as the order id.
		ByteValueOrder r = new ByteValueOrder(w.getClock().getTurn());
		r.target = target.getKey();
		r.value = (byte) value;
		return r;
	}
	
	@Override
	protected int getType() {
		return 305;
	}
	
	
	/* action */
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public int getValue() {
		return value;
	}
	
	public void setValue(int value) {
		this.value = (byte) value;
	}
	
	@Override
	protected void doStatic(World world) {
		SetMorale.apply(world, getTarget(world), getValue());
	}

	@Override
	protected void doActive(World world) {
		// nothing to do for active orders
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		// we currently only accept static orders
		return (type == OrderType.ORDER_STATIC);
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return SetMorale.create(player, world, searcher, getTarget(world), getValue());
	}

}
