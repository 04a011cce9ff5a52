/*
 * Represents a static-phase order that runs SiegeAction with a Snapshot, a SnapshotData and a
 * marker value, and builds the result message for it. Source and target are world keys, resolved
 * through getPieceListByKey and getPieceByKey on each call. The marker is passed on as the stored
 * ByteValue itself. Like the other orders, it acts only in the static phase and never reports
 * itself finished.
 */
package com.brineno.app.orders;

import com.brineno.app.action.SiegeAction;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class ThreeRefOrder extends Order {

	public static final AbstractSerializer codec = new ThreeRefOrderCodec();

	ByteValue source;
	ByteValue target;
	/**
	 * Never resolved against the world; getMarker returns the stored value as-is.
	 */
	ByteValue marker;

	ThreeRefOrder(long id) {
		super(id);
	}
	
	@Override
	protected int getType() {
		return 414;
	}
	
	
	/* action */
	
	public Snapshot getSource(World world) {
		return world.getPieceListByKey(source);
	}
	
	public SnapshotData getTarget(World world) {
		return world.getPieceByKey(target);
	}
	
	public ByteValue getMarker() {
		return marker;
	}
	
	@Override
	protected void doStatic(World world) {
		SiegeAction.execute(world, getSource(world), getTarget(world), getMarker());
	}

	@Override
	protected void doActive(World world) {
		// nothing to do for active orders
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		// we currently only accept static orders
		return (type == OrderType.ORDER_STATIC);
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return SiegeAction.create(player, world, searcher, getSource(world), getTarget(world), getMarker());
	}

}
