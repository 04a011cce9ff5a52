/*
 * Represents a static-phase order that runs DeployAction2 with a structure and a player, and
 * builds the matching result message. Both are kept as keys. The structure key is resolved inside
 * the economy of the player named by the target key, so getSource depends on that player existing
 * in the world when it is called. doActive does nothing and isOrderable accepts only ORDER_STATIC,
 * so the action is reached through doStatic.
 */
package com.brineno.app.orders;

import com.brineno.app.action.DeployAction2;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class DispatchOrder extends Order {

	public static final AbstractSerializer codec = new DispatchOrderCodec();

	ByteValue source;
	ByteValue target;

	DispatchOrder(long id) {
		super(id);
	}
	
	public static DispatchOrder create(World w, Structure source, Player target) {
		// The order id is the clock's current turn, whereas the codec rebuilds orders with id 0.
		DispatchOrder r = new DispatchOrder(w.getClock().getTurn());
		r.source = source.getKey();
		r.target = target.getKey();
		return r;
	}
	
	@Override
	protected int getType() {
		return 505;
	}
	
	
	/* action */
	
	public Structure getSource(World world) {
		// the structure is looked up in the target player's economy
		return world.getPlayerByKey(target).getEconomy().findEntry(source);
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	@Override
	protected void doStatic(World world) {
		DeployAction2.execute(world, getSource(world), getTarget(world));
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
		return DeployAction2.create(player, world, searcher, getSource(world), getTarget(world));
	}

}
