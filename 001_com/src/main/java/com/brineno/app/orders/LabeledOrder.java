/*
 * Records a piece list, a piece, a diplomacy id and a label as a turn-stamped order that
 * TransferAction carries out: doStatic applies the transfer and createResult builds the message
 * from the same stored values. The two pieces are held as keys and looked up again in the World on
 * every call, while the diplomacy id is fetched once, for the unit's owner, when the order is
 * created. The order accepts only the static order type, leaves the active phase empty, and
 * isFinished always returns true.
 */
package com.brineno.app.orders;

import com.brineno.app.action.TransferAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This is a labeled order.
 */
@Deprecated
public final class LabeledOrder extends Order {

	public final static AbstractSerializer serializer = new LabeledOrderSerializer();

	/**
	 * Resolved with getPieceListByKey, while army goes through getPieceByKey.
	 */
	ByteValue unit;
	ByteValue army;
	
	/**
	 * Stored so that apply and result use the same id.
	 */
	ByteValue secondaryRef;
	
	// this is a special property of this specific order
	String label;
	
	LabeledOrder(long id) {
		super(id);
	}
	
	public static LabeledOrder create(World world, Snapshot unit, SnapshotData army, String label) {
		LabeledOrder order = new LabeledOrder(world.getClock().getTurn());
		order.unit = unit.getKey();
		order.army = army.getKey();

		// get secondary reference
		order.secondaryRef = world.getNextDiplomacyId(unit.ownership.getOwner());
		order.label = label;
		return order;
	}
	
	@Override
	protected int getType() {
		return 402;
	}
	
	public Snapshot getUnit(World world) {
		return world.getPieceListByKey(unit);
	}
	
	public SnapshotData getArmy(World world) {
		return world.getPieceByKey(army);
	}
	
	public ByteValue getSecondaryRef() {
		return secondaryRef;
	}
	
	public String getLabel() {
		return label;
	}
	
	@Override
	protected void doStatic(World world) {
		// order is applied to army in static phase
		TransferAction.apply(world, getUnit(world), getArmy(world), getSecondaryRef(), getLabel());
	}

	@Override
	protected void doActive(World world) {
		// nothing in active phase
		// processing happens in the static phase
	}

	@Override
	public boolean isOrderable(World world, OrderType orderType) {
		return orderType == OrderType.ORDER_STATIC; // STATIC order
	}

	@Override
	public boolean isFinished(World world) {
		// always finished immediately
		return true;
	}

	@Override
	protected Message createResult(Player player, World world, Searcher searcher) {
		return TransferAction.create(player, world, searcher, getUnit(world), getArmy(world), getSecondaryRef(), getLabel());
	}

}
