package com.brineno.app.orders;

import com.brineno.app.action.TechCommand;
import com.brineno.app.diplomacy.Tech;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order that applies a cheat (Tech) to a player in the static phase.
 *
 * @see TechCommand
 */
public final class TradeOrder extends Order {

	public final static AbstractSerializer serializer = new TradeOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** The cheat to apply. */
	Tech tech;

	TradeOrder(long id) {
		super(id);
	}

	public static TradeOrder create(World world, Player target, Tech tech) {
		TradeOrder order = new TradeOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.tech = tech;
		return order;
	}

	@Override
	protected int getType() {
		return 308;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public Tech getTech() {
		return tech;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		TechCommand.applyTech(world, getTarget(world), getTech());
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
		return TechCommand.create(player, world, searcher, getTech(), getTarget(world));
	}

}
