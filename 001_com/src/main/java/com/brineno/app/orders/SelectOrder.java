/*
 * Represents a static-phase order that runs SelectAction with a Topic, a player and a boolean, and
 * builds the result message for it. Both the topic and the player are stored as keys. The topic
 * key is searched within the stats of the player named by the target key, not across the whole
 * world. doActive is empty and isOrderable admits only ORDER_STATIC, so the action runs through
 * doStatic.
 */
package com.brineno.app.orders;

import com.brineno.app.action.SelectAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class SelectOrder extends Order {

	public static final AbstractSerializer codec = new SelectOrderCodec();

	ByteValue source;
	ByteValue target;
	/**
	 * Passed unchanged to both SelectAction calls.
	 */
	boolean flag;

	SelectOrder(long id) {
		super(id);
	}
	
	public static SelectOrder create(World w, Topic source, Player target, boolean flag) {
		// The current turn from the world clock serves as the order id.
		SelectOrder r = new SelectOrder(w.getClock().getTurn());
		r.source = source.getKey();
		r.target = target.getKey();
		r.flag = flag;
		return r;
	}
	
	@Override
	protected int getType() {
		return 506;
	}
	
	
	/* action */
	
	public Topic getSource(World world) {
		// the topic is looked up in the target player's stats
		return world.getPlayerByKey(target).getStats().find(source);
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	public boolean getFlag() {
		return flag;
	}
	
	@Override
	protected void doStatic(World world) {
		SelectAction.execute(world, getSource(world), getTarget(world), getFlag());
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
		return SelectAction.create(player, world, searcher, getSource(world), getTarget(world), getFlag());
	}

}
