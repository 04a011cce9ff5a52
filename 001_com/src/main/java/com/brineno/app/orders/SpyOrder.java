package com.brineno.app.orders;

import com.brineno.app.action.ArmyCommand;
import com.brineno.app.diplomacy.Notification;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order that hands a player's notification to the army command in the static phase.
 *
 * @see ArmyCommand
 */
public final class SpyOrder extends Order {

	public final static AbstractSerializer serializer = new SpyOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** Id of the notification. */
	ByteValue notification;

	SpyOrder(long id) {
		super(id);
	}

	public static SpyOrder create(World world, Player target, Notification notification) {
		SpyOrder order = new SpyOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.notification = (notification != null) ? notification.getKey() : null;
		return order;
	}

	@Override
	protected int getType() {
		return 307;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public Notification getNotification(World world) {
		return (notification != null) ? world.getNotificationByKey(notification) : null;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		ArmyCommand.applyArmy(world, getTarget(world), getNotification(world));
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
		return ArmyCommand.create(player, world, searcher, getTarget(world), getNotification(world));
	}

}
