package com.brineno.app.orders;

import com.brineno.app.action.RenameAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Order by which a player sends a text to another player, handled by the rename action in the static phase.
 *
 * @see RenameAction
 */
public final class StanceOrder extends Order {

	public final static AbstractSerializer serializer = new StanceOrderCodec();

	/** Id of the player the order is for. */
	ByteValue target;
	/** Id of the receiving player. */
	ByteValue receiver;
	/** The text. */
	String text;

	StanceOrder(long id) {
		super(id);
	}

	public static StanceOrder create(World world, Player target, Player receiver, String text) {
		StanceOrder order = new StanceOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.receiver = receiver.getKey();
		order.text = text;
		return order;
	}

	@Override
	protected int getType() {
		return 420;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public Player getReceiver(World world) {
		return world.getPlayerByKey(receiver);
	}

	public String getText() {
		return text;
	}

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		RenameAction.apply(world, getTarget(world), getReceiver(world), getText());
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
		return RenameAction.create(player, world, searcher, getTarget(world), getReceiver(world), getText());
	}

}
