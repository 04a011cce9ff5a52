/*
 * Builds an order that hands two player keys and a cost range to CeaseFire.apply. The create
 * method stamps the order with the current turn, stores both keys, and reads a minimum and a
 * maximum cost from the map settings. Which settings it reads depends on the source's current
 * stance toward the target. For a stance outside alliance, protector, protectorate and peace, the
 * cost methods throw before any order is returned. The work happens in doStatic, doActive does
 * nothing, isFinished is always true, and createResult builds the message from the same stored
 * values.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.map.MapSettings;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.brineno.app.action.CeaseFire;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Removes relations.
 */
public final class CancelRelationOrder extends Order {

	
	/**
	 * The serializer for this object.
	 */
	public static final AbstractSerializer SERIALIZER5 = new CancelRelationOrderSerializer();
	
	
	/**
	 * Players are kept as keys and resolved through World.getPlayerByKey on every getter call, so
	 * the order holds no Player objects.
	 */
	ByteValue source;
	ByteValue target;
	
	/**
	 * Both costs are fixed when the order is created and only read back later, so a stance change
	 * before execution does not alter them.
	 */
	int minCost; // minimum cost
	int maxCost; // maximum cost
	
	
	/**
	 * Package-private so the serializer can build an instance with id 0 and then fill in the
	 * fields directly.
	 */
	CancelRelationOrder(long id) {
		super(id);
	}
	
	/**
	 * Throws RuntimeBootException if the current stance is not one of the four cancellable ones.
	 */
	public static CancelRelationOrder create(World world, Player source, Player target) {
		// The current turn number becomes the order id.
		CancelRelationOrder order = new CancelRelationOrder(world.getClock().getTurn());
		order.source = source.getKey();
		order.target = target.getKey();
		// Both cost methods read the same stance, so a stance that cannot be cancelled throws here
		// and no order is returned.
		order.minCost = computeMinCost(world, source, target);
		order.maxCost = computeMaxCost(world, source, target);
		return order;
	}

	
	@Override
	protected int getType() {
		return 508;
	}
	
	public Player getSourceNation(World world) {
		return world.getPlayerByKey(source);
	}
	
	public Player getTargetNation(World world) {
		return world.getPlayerByKey(target);
	}

	public int getMinCost() {
		return minCost;
	}
	
	public int getMaxCost() {
		return maxCost;
	}
	
	/**
	 * Computes the min cost of canceling the current relations.
	 */
	public static int computeMinCost(World world, Player source, Player target) {
		MapSettings settings = world.getTiles().getSettings();
		Stance stance = source.militaryState.getRelation(target);
		// The stance is read from the source's side only. For example, an alliance yields
		// getCancelAlliance here and getAllianceCancelled as the maximum.
		switch (stance) {
		case ALLIANCE:
			return settings.getCancelAlliance();
		case PROTECTOR:
			return settings.getProtectorCancelMinCost();
		case PROTECTORATE:
			return settings.getProtectorateCancelMinCost();
		case AT_PEACE:
			return settings.getCancelPeace();
		// Any other stance, war included, ends in the exception rather than a default cost.
		default:
			throw new RuntimeBootException("We cannot cancel the following relation: "+stance);
		}
	}

	/**
	 * Computes the max cost of canceling the current relations.
	 */
	public static int computeMaxCost(World world, Player source, Player target) {
		MapSettings settings = world.getTiles().getSettings();
		Stance stance = source.militaryState.getRelation(target);
		switch (stance) {
		case ALLIANCE:
			return settings.getAllianceCancelled();
		case PROTECTOR:
			return settings.getProtectorCancelMaxCost();
		case PROTECTORATE:
			return settings.getProtectorateCancelMaxCost();
		case AT_PEACE:
			return settings.getPeaceCancelled();
		default:
			throw new RuntimeBootException("We cannot cancel the following relation: "+stance);
		}
	}

	
	@Override
	protected void doStatic(World world) {
		// The players are looked up from the stored keys at run time, while the costs come from
		// creation time.
		CeaseFire.apply(world, getSourceNation(world), getTargetNation(world), getMinCost(), getMaxCost());
	}
	
	@Override
	protected void doActive(World world) {
		// n/a
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// Accepted only when ordering actively, even though the work sits in doStatic.
		return orderType == OrderType.ORDER_ACTIVE;
	}
	
	@Override
	public boolean isFinished(World world) {
		// Reports completion unconditionally, so the order lasts a single pass.
		return true;
	}
	
	@Override
	protected Message createResult(Player perspective, World world, Searcher searcher) {
        // Uses the same players and costs as doStatic, so the message reflects exactly what was
        // applied.
        return CeaseFire.create(perspective, world, searcher, getSourceNation(world), getTargetNation(world), getMinCost(), getMaxCost());
	}
	
}
