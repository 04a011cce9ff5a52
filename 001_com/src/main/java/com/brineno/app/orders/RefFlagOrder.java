/*
 * Represents a static-phase order that runs ToggleAction on a player with a boolean and builds the
 * result message for it. Only the player key and the flag are stored. The player is looked up in
 * the world on each getSource call, once at execution time and again when the result message is
 * built.
 */
package com.brineno.app.orders;

import com.brineno.app.action.ToggleAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class RefFlagOrder extends Order {

	public static final AbstractSerializer codec = new RefFlagOrderCodec();

	ByteValue source;
	/**
	 * Forwarded as-is to both ToggleAction calls.
	 */
	boolean flag;

	RefFlagOrder(long id) {
		super(id);
	}
	
	public static RefFlagOrder create(World w, Player source, boolean flag) {
		// The id handed to Order is the world clock's current turn.
		RefFlagOrder r = new RefFlagOrder(w.getClock().getTurn());
		r.source = source.getKey();
		r.flag = flag;
		return r;
	}
	
	@Override
	protected int getType() {
		return 514;
	}
	
	
	/* action */
	
	public Player getSource(World world) {
		return world.getPlayerByKey(source);
	}
	
	public boolean getFlag() {
		return flag;
	}
	
	@Override
	protected void doStatic(World world) {
		ToggleAction.execute(world, getSource(world), getFlag());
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
		return ToggleAction.create(player, world, getSource(world), getFlag());
	}

}
