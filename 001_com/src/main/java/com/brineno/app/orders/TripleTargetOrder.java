/*
 * Represents an order holding three keys, for a unit, a tile and an owner, whose static step
 * passes them to CombatAction.execute; createResult builds the matching CombatAction message. The
 * unit and tile are resolved from the world on each call, while the owner is passed on as a raw
 * key. The class has no factory, so its fields are set by TripleTargetOrderCodec.
 */
package com.brineno.app.orders;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.messages.Message;
import com.brineno.app.action.CombatAction;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

public final class TripleTargetOrder extends Order {

	public final static AbstractSerializer serializer = new TripleTargetOrderCodec();
	
	ByteValue unitRef;
	ByteValue tileRef;
	ByteValue ownerRef;
	
	TripleTargetOrder(long id) {
		super(id);
	}

	@Override
	protected int getType() {
		return 413;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unitRef);
	}
	
	/**
	 * Resolved with getPieceByKey, which yields a SnapshotData rather than the Snapshot that
	 * getPieceListByKey returns for the unit.
	 */
	public SnapshotData getTile(World world) {
		return world.getPieceByKey(tileRef);
	}
	
	/**
	 * Returned unresolved, so CombatAction receives the key itself rather than a looked-up object.
	 */
	public ByteValue getOwner() {
		return ownerRef;
	}
	
	@Override
	protected void doStatic(World world) {
		CombatAction.execute(world, getUnit(world), getTile(world),  getOwner());
	}
	
	@Override
	protected void doActive(World world) {
	}

	@Override
	public boolean isOrderable(World world, OrderType type) {
		return (type == OrderType.ORDER_STATIC);
	}

	@Override
	public boolean isFinished(World world) {
		return false;
	}
	
	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return CombatAction.create(player, world, searcher, getUnit(world), getTile(world), getOwner());
	}

}
