package com.brineno.app.orders;

import com.brineno.app.action.AssignAction;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order that sets a player's levy rate (a percent level) in the static phase.
 *
 * @see AssignAction
 */
public final class BuildOrder extends Order {

	public final static AbstractSerializer serializer = new BuildOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** The percent level handed to the action. */
	PercentLevel level;

	BuildOrder(long id) {
		super(id);
	}

	public static BuildOrder create(World world, Player target, PercentLevel level) {
		BuildOrder order = new BuildOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.level = level;
		return order;
	}

	@Override
	protected int getType() {
		return 301;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public PercentLevel getLevel() {
		return level;
	}

	public void setLevel(PercentLevel level) {
		this.level = level;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		AssignAction.apply(world, getTarget(world), getLevel());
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
		return AssignAction.create(player, world, searcher, getTarget(world), getLevel());
	}

}
