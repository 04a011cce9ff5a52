package com.brineno.app.orders;

import com.brineno.app.action.ReleaseAction;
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
 * Order that hands a target player and a percent level to the release action
 * during the static phase.
 * 
 * @see ReleaseAction
 */
@Deprecated
public final class StaticTargetOrder extends Order {

	//---------------------------------------------------------------------------------------------
	// static

	public final static AbstractSerializer serializer = new OrderCodec();

	//---------------------------------------------------------------------------------------------
	// members

	/** Id of the target player. */
	ByteValue target;
	/** The percent level passed on to the action. */
	PercentLevel owner;

	//---------------------------------------------------------------------------------------------
	// constructor

	StaticTargetOrder(long id) {
		super(id);
	}

	/**
	 * The target is kept only as its player id, so the order holds no live Player and the player
	 * is looked up again on each use.
	 */
	public static StaticTargetOrder create(World world, Player target, PercentLevel owner) {
		StaticTargetOrder order = new StaticTargetOrder(world.getClock().getTurn());
		order.target = target.getKey();
		order.owner = owner;
		return order;
	}

	//---------------------------------------------------------------------------------------------
	// access

	@Override
	protected int getType() {
		// The type code 302 names this order kind, so it must stay fixed and differ from every
		// other order type.
		return 302;
	}

	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}

	public PercentLevel getOwner() {
		return owner;
	}

	public void setOwner(PercentLevel owner) {
		this.owner = owner;
	}

	//---------------------------------------------------------------------------------------------
	// processing

	/**
	 * Order will be executed in the static phase.
	 */
	@Override
	protected void doStatic(World world) {
		// The player is resolved from the stored id at execution time, so this sees the world as
		// it stands in the static phase.
		ReleaseAction.apply(world, getTarget(world), getOwner());
	}

	/**
	 * Nothing is done in the active phase.
	 */
	@Override
	protected void doActive(World world) {
	}
	
	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		// Only static ordering is accepted, which matches the work done in doStatic and the empty
		// doActive.
		return orderType == OrderType.ORDER_STATIC;
	}

	@Override
	public boolean isFinished(World world) {
		// Returning false means this order never reports itself finished.
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return ReleaseAction.create(player, world, searcher, getTarget(world), getOwner());
		
	}

}
