/*
 * Represents a static-phase order that runs UnitTransfer with a structure, a player and a boolean,
 * and builds the matching result message. The structure key is resolved inside the economy of the
 * player named by the target key, so both lookups go through that player. Before applying,
 * doStatic compares the structure's turn with the world's current turn and logs an error when they
 * are equal. It then applies the transfer in either case.
 */
package com.brineno.app.orders;

import com.brineno.app.action.UnitTransfer;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ReadDispatchOrder extends Order {

	public static final AbstractSerializer codec = new ReadDispatchOrderCodec();

	ByteValue source;
	ByteValue target;
	/**
	 * Passed unchanged to UnitTransfer in both doStatic and createResult.
	 */
	boolean flag;

	ReadDispatchOrder(long id) {
		super(id);
	}
	
	public static ReadDispatchOrder create(World w, Structure source, Player target, boolean flag) {
		ReadDispatchOrder r = new ReadDispatchOrder(w.getClock().getTurn());
		r.source = source.getKey();
		r.target = target.getKey();
		r.flag = flag;
		return r;
	}
	
	@Override
	protected int getType() {
		return 504;
	}
	
	
	/* action */
	
	public Structure getSource(World world) {
		return world.getPlayerByKey(target).getEconomy().findEntry(source);
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	public boolean getFlag() {
		return flag;
	}
	
	@Override
	protected void doStatic(World world) {
		// getSource resolves again for the apply call below; each call repeats the player and
		// economy lookup.
		if (getSource(world).getTurn() == world.getClock().getTurn()) {
			Log.error("Cannot select viewed on dispatches created this turn due to LUID problems. We can only select \"read\" on old ones!");
		}
		
		UnitTransfer.apply(world, getSource(world), getTarget(world), getFlag());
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
		return UnitTransfer.create(player, world, searcher, getSource(world), getTarget(world), getFlag());
	}

}
