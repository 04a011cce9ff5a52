package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Transfer unit.
 */
@Deprecated
public final class TransferAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new TransferActionSerializer();

	// objects members
	
	ByteValue unit;
	ByteValue dataKey;
	ByteValue target;
	String label;

	// constructors
	
	TransferAction() {
	}

	// creation

	/**
	 * Creates a new transfer action.
	 * @param world is the world
	 * @param search is the search
	 * @param snapshot is the unit to transfer from
	 * @param data is the new data for the unit.
	 * @param target is the target ID
	 * @param label is the new label (if any)
	 */
	public static TransferAction create(Player player, World world, Searcher search, Snapshot snapshot, SnapshotData data, ByteValue target, String label) {
		// check optional parameters
		
		int count = 1;
		
		// Data is not null-checked here, so a null data throws on the next check rather than
		// returning null.
		if (snapshot == null) {
			// no inventory
			return null;
		}
		
		// check provider can deploy (i.e. unit deployable)
		if (!data.hasGenerator) {
			// is not even unit
			return null;
		} else if (!data.generator.canPay(player, count)) {
			// is not allowed here
			return null;
		}
		
		// check actor owns the inventory
		if ((snapshot.ownership.hasPlayer()) && (snapshot.ownership.getOwner().equals(player))) {
			// ok
		} else {
			// no owner
			return null;
		}
		
		// check resources
		if (!data.generator.canActivate(world, snapshot)) {
			// cannot be used
			return null;
		}
		
		// check stock is sufficient
		if ((data.generator.getCount() > 0) && (snapshot.map.getLocation().hasCivPiece()) && (snapshot.map.getLocation().getCivPiece().province.getPopulation() < data.generator.getCount())) {
			// stock insufficient
			return null;
		}
		
		// check it can be paid (if requires payment)
		if ((world.getSettings().isActionPointsEnabled()) && (player.getGold() < data.generator.getBuildPoints())) {
			// not enough gold
			return null;
		}

		// ok
		TransferAction transfer = new TransferAction();
		// Unit and data are stored as keys so apply re-resolves them in the receiving world.
		transfer.unit = snapshot.getKey();
		transfer.dataKey = data.getKey();
		transfer.target = target;
		transfer.label = label;
		return transfer;
	}
	
	@Override
	protected int getTypeId() {
		return 402;
	}
	
	public Snapshot getSnapshot(World world) {
		return world.getPieceListByKey(unit);
	}
	
	public SnapshotData getData(World world) {
		return world.getPieceByKey(dataKey);
	}
	
	public ByteValue getTargetId() {
		return target;
	}

	public String getLabel() {
		return label;
	}
	
	public static void apply(World world, Snapshot snapshot, SnapshotData data, ByteValue target, String label) {
		int count = 1;
		
		// Owner captured before any state change; it is charged for consumption below.
		Player player = snapshot.ownership.getOwner();
		
		// reserve ID
		world.removeNextArmyId(target);
		
		// pay upfront (if required)
		if ((world.getSettings().isActionPointsEnabled()) && (snapshot.hasOwnership) && (snapshot.ownership.hasPlayer())) {
			Player scoreboardOwner = snapshot.ownership.getOwner();
			scoreboardOwner.setGold(scoreboardOwner.getGold() - data.generator.getBuildPoints());
		}
		
		// consume as needed
		data.generator.consume(player, count);
		if ((data.generator.getCount() > 0) && (snapshot.map.getLocation().hasCivPiece())) {
			// Stock drops by one unit's cost because the count here is fixed at one; provinces
			// without a civ piece have no stock to reduce.
			snapshot.map.getLocation().getCivPiece().province.setPopulation(world, snapshot.map.getLocation().getCivPiece().province.getPopulation() - data.generator.getCount());
		}
		
		// derive new unit
		Snapshot newSnapshot = world.addSnapshotFromHost(target, data, snapshot);

		// all tuples that can run on their own, do run
		if ((newSnapshot.hasMovement) && (newSnapshot.generator.usesBuildPoints())) {
			// Only new snapshots with movement and a build-point generator select their reachability.
			newSnapshot.reachability.setSelected(true);
		}
		
		// set optional label (if any)
		if (label != null) {
			newSnapshot.map.getLocation().setName(label);
		}
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getSnapshot(world), getData(world), getTargetId(), getLabel());
	}

	@Override
	protected void onNotify(World world) {
	}

}
