package com.brineno.app.orders;

import com.brineno.app.action.BuildingCommand;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order that sets the invention a player researches (null cancels the research) in the static phase.
 *
 * @see BuildingCommand
 */
public final class RecruitOrder extends Order {

	public final static AbstractSerializer serializer = new RecruitOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** Id of the invention to research; null for none. */
	ByteValue building;

	RecruitOrder(long id) {
		super(id);
	}

	public static RecruitOrder create(World world, Player target, BuildingType building) {
		RecruitOrder order = new RecruitOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.building = (building != null) ? building.getKey() : null;
		return order;
	}

	@Override
	protected int getType() {
		return 306;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public BuildingType getBuilding(World world) {
		return (building != null) ? world.getInvent(building) : null;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		BuildingCommand.applyBuilding(world, getTarget(world), getBuilding(world));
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
		return BuildingCommand.create(player, world, searcher, getTarget(world), getBuilding(world));
	}

}
