/*
 * Represents a static-phase order that runs TransferAction2 from a player to a Nation and builds
 * the result message for it. Unlike the other orders here, the target is held as the Nation object
 * itself rather than a key. So getTarget needs no world, while getSource resolves the player key
 * against the world on every call.
 */
package com.brineno.app.orders;

import com.brineno.app.action.TransferAction2;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ObjectRefOrder extends Order {

	public static final AbstractSerializer codec = new ObjectRefOrderCodec();

	ByteValue source;
	/**
	 * Kept as an object reference; the codec writes it whole with Nation.SERIALIZER.
	 */
	Nation target;

	ObjectRefOrder(long id) {
		super(id);
	}
	
	public static ObjectRefOrder create(World w, Player source, Nation target) {
		// The turn from the world clock becomes the order id.
		ObjectRefOrder r = new ObjectRefOrder(w.getClock().getTurn());
		r.source = source.getKey();
		r.target = target;
		return r;
	}
	
	@Override
	protected int getType() {
		return 513;
	}
	
	
	/* action */
	
	public Player getSource(World world) {
		return world.getPlayerByKey(source);
	}
	
	public Nation getTarget() {
		return target;
	}
	
	@Override
	protected void doStatic(World world) {
		TransferAction2.execute(world, getSource(world), getTarget());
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
		return TransferAction2.create(player, world, getSource(world), getTarget());
	}

}
