package com.brineno.app.orders;

import com.brineno.app.action.FlagAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order that switches a player's flag on or off in the static phase.
 *
 * @see FlagAction
 */
public final class DefendOrder extends Order {

	public final static AbstractSerializer serializer = new DefendOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** The flag handed to the action. */
	boolean active;

	DefendOrder(long id) {
		super(id);
	}

	public static DefendOrder create(World world, Player target, boolean active) {
		DefendOrder order = new DefendOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.active = active;
		return order;
	}

	@Override
	protected int getType() {
		return 309;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		FlagAction.apply(world, getTarget(world), isActive());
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
		return FlagAction.create(player, world, searcher, getTarget(world), isActive());
	}

}
