/*
 * Wraps a diplomacy topic message and the player it targets as an order, keeping only their keys
 * and looking both up again in the World whenever they are needed. create stamps the order with
 * the current turn and captures the keys and the active flag. doStatic hands the looked-up message
 * and flag to RequestOrder.resolve, and createResult builds the order's Message through
 * RequestOrder.create with the same inputs. isOrderable accepts exactly one OrderType per topic,
 * and doActive does nothing.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.messages.Message;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class DiplomacyMessageOrder extends Order {
	
	/**
	 * Shared codec instance used to persist this order type; one instance serves every order.
	 */
	public static final AbstractSerializer codec = new DiplomacyMessageOrderCodec();
	
	// created orders
	
	public static DiplomacyMessageOrder create(World world, TopicMessage message, Player target, boolean active) {
		// The order's id is the world's current turn, so two orders created in the same turn get
		// the same id.
		DiplomacyMessageOrder order = new DiplomacyMessageOrder(world.getClock().getTurn());
		
		// Only keys are stored, so the message and target are looked up again each time and must
		// still exist in the World when the order runs.
		order.messageRef = message.getKey();
		order.targetRef = target.getKey();
		order.active = active;
		
		return order;
	}
	
	// id
	
	@Override
	protected int getType() {
		return 502;
	}	
	
	// members
	
	ByteValue messageRef;
	ByteValue targetRef;
	
	boolean active;

	// construction
	
	DiplomacyMessageOrder(long id) {
		super(id);
	}

	// methods
	
	public TopicMessage getMessage(World world) {
		// The message is looked up in the target player's economy, not in a global table, so it is
		// found only if it was filed under the target player.
		return (TopicMessage)world.getPlayerByKey(targetRef).getEconomy().findEntry(messageRef);
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(targetRef);
	}	
	
	public boolean isActive() {
		return active;
	}
	
	// order methods

	@Override
	protected void doStatic(World world) {
		// The final argument is always false here, and the message is looked up again at run time
		// rather than stored.
		RequestOrder.resolve(world, getMessage(world), isActive(), false);
	}

	@Override
	protected void doActive(World world) {
		// nothing to do
	}
	
	@Override
	public boolean isOrderable(World world, OrderType type) {
		// A missing message or a message without a topic makes the order unorderable for every
		// type instead of throwing.
		TopicMessage message = getMessage(world);
		if ((message != null) && (message.getTopic() != null)) {
			switch (message.getTopic()) {
			case ALLIANCE:
			case SUBMIT_DEMAND:
			case SUBMIT_OFFER:
			case PEACE:
				return (type == OrderType.ORDER_STATIC);
			case CEASE_FIRE_2:
			case CEASE_FIRE_3:
			case CEASE_FIRE_4:
			case CEASE_FIRE_5:
			case CEASE_FIRE_6:
			case CEASE_FIRE_7:
				return (type == OrderType.ORDER_STATIC);
			case PLACE_CALL:
			case PLACE_SELL:
				// Only the two place topics are accepted in the active phase; every other listed
				// topic is accepted only as ORDER_STATIC.
				return (type == OrderType.ORDER_ACTIVE);
			case JOIN_WAR:
			case SUPPORT_OFFER:
			case SUPPORT_QUERY:
			case TRADE_CALL:
			case TRADE_SELL:
				return (type == OrderType.ORDER_STATIC);				
			default:
				// A topic not listed above fails loudly, so a newly added topic must be given a
				// branch here.
				throw new RuntimeBootException("Topic not implemented: " + message.getTopic());
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean isFinished(World world) {
		// Always true, so the order counts as complete once its static step has run.
		return true;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		// Builds the player-facing result from the same looked-up message, target and flag that
		// doStatic uses.
		return RequestOrder.create(player, world, searcher, getMessage(world), getTarget(world), isActive(), false);
	}
	
}
