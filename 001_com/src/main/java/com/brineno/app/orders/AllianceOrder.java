package com.brineno.app.orders;

import com.brineno.app.action.RaidAction;
import com.elvovex.lib.collection.ObjectList;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order by which a player holds a festival over all its provinces (population bonus) in the static phase.
 *
 * @see RaidAction
 */
public final class AllianceOrder extends Order {

	public final static AbstractSerializer serializer = new AllianceOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** Ids of the provinces it is for; null for all of the player's provinces. */
	ObjectList units;

	AllianceOrder(long id) {
		super(id);
	}

	public static AllianceOrder create(World world, Player target) {
		AllianceOrder order = new AllianceOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.units = null;
		return order;
	}

	@Override
	protected int getType() {
		return 311;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		RaidAction.perform(world, getTarget(world), units);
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
		return RaidAction.create(getTarget(world), units, world, searcher, player);
	}

	/** The cash it costs the player (all of its provinces). */
	public static int getCost(World world, Player player) {
		return RaidAction.computeStrength(world, player, null);
	}

	/** The gold it costs when gold costs are on. */
	public static int getMinGold() {
		return RaidAction.getCost();
	}

	/** The gold (action point) cost shown to the player. */
	public static int getActionPointCost() {
		return RaidAction.getCost();
	}

	/** The population change in percent. */
	public static int getPopulationChange() {
		return RaidAction.getMinimumPower();
	}

}
