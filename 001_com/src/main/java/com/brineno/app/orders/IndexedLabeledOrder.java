/*
 * Records a province, a piece, a diplomacy id, an index and a label as a turn-stamped order that
 * RecruitAction carries out: doStatic applies the recruit and createResult builds its message from
 * the same stored values. The province and piece are held as keys and looked up in the World on
 * every call, while the diplomacy id is taken from the world once, when the order is created. It
 * is orderable only as a static order, does nothing in the active phase, and isFinished always
 * returns true.
 */
package com.brineno.app.orders;

import com.brineno.app.action.RecruitAction;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.messages.Message;
import com.brineno.app.order.Order;
import com.brineno.app.order.OrderType;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This is a labeled order.
 */
public final class IndexedLabeledOrder extends Order {

	public final static AbstractSerializer serializer = new IndexedLabeledOrderSerializer();

	/**
	 * Key of the province, resolved through the world's tile lookup in getBuilding.
	 */
	ByteValue building;
	ByteValue army;
	
	/**
	 * Diplomacy id fetched for the province's owner at creation and stored, so applying the order
	 * and building its result both use one id.
	 */
	ByteValue secondaryRef;
	
	// this is a special property of this specific order
	int index;
	String label;
	
	IndexedLabeledOrder(long id) {
		super(id);
	}
	
	public static IndexedLabeledOrder create(World world, Province building, SnapshotData army, int index, String label) {
		IndexedLabeledOrder order = new IndexedLabeledOrder(world.getClock().getTurn());
		order.building = building.getKey();
		order.army = army.getKey();

		// get secondary reference
		order.secondaryRef = world.getNextDiplomacyId(building.getOwner());
		order.index = index;
		order.label = label;
		return order;
	}
	
	@Override
	protected int getType() {
		return 403;
	}
	
	public Province getBuilding(World world) {
		return world.getTiles().findItem(building);
	}
	
	public SnapshotData getArmy(World world) {
		return world.getPieceByKey(army);
	}
	
	public ByteValue getSecondaryRef() {
		return secondaryRef;
	}

	public int getIndex() {
		return index;
	}
	
	public String getLabel() {
		return label;
	}
	
	@Override
	protected void doStatic(World world) {
		// order is applied to army in static phase
		RecruitAction.apply(world, getBuilding(world), getArmy(world), getSecondaryRef(), getIndex(), getLabel());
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
		return RecruitAction.create(player, world, searcher, getBuilding(world), getArmy(world), getSecondaryRef(), getIndex(), getLabel());
	}

}
