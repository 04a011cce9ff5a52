package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Recruits a unit in a province.
 */
public final class RecruitAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new RecruitActionSerializer();
	
	// objects members
	
	ByteValue unit;
	ByteValue dataKey;
	ByteValue target;
	int count;
	String label;

	// constructors
	
	RecruitAction() {
	}

	// creation

	/**
	 * new recruit action.
	 * @param world is the world
	 * @param search is the search
	 * @param dst is the province to recruit in
	 * @param data is the unit to recruit
	 * @param target is the target ID
	 * @param count is the number of units to recruit
	 * @param label is the new label (if any)
	 */
	public static RecruitAction create(Player player, World world, Searcher search, Province dst, SnapshotData data, ByteValue target, int count, String label) {
		// sanity check count number
		if ((count < 0) || (count > 1000000)) {
			// invalid
			return null;
		}
		
		// check data is a unit
		if (!data.hasGenerator) {
			// is not even unit
			return null;
		}
		
		// check actor owns the province
		if (!player.equals(dst.getOwner())) {
			// not your province
			return null;
		}

		// stop duplicate ID
		if (world.getPieceListByKey(target) != null) {
			// Looked up a second time only to build the warning text for the duplicate id.
			Snapshot existing = world.getPieceListByKey(target);
			// A duplicate target id is logged and refused, since apply would otherwise reserve and
			// create over an existing piece.
			Log.warn("Transportation Bug for \"" + player + "\"?", new GeneralException("Event/Piece ID already exists: " + target + " (Schema=" + existing.getData().toString() + ", CompOwn=" + (existing.hasOwnership ? "Y;" + existing.ownership.getOwner() : "N") + ")"));
			return null;
		}
		
		// check units are available (count is limited when applied)
		if (data.generator.maxAmount(dst, player) <= 0) {
			// none available
			return null;
		}
		
		// deployable in province
		if (!data.position.isAllowedOn(world, dst)) {
			// cannot be placed here
			return null;
		}
		
		// check resources
		if (!data.generator.canBuildAt(world, dst)) {
			// cannot be used
			return null;
		}
		
		// check stock requirement
		if (data.generator.getCount() > 0) {
			// requiring stock not supported
			return null;
		}
		
		// check it can be paid (if requires payment)
		if ((world.getSettings().isActionPointsEnabled()) && (player.getGold() < data.generator.getBuildPoints())) {
			// not enough gold
			return null;
		}

		// ok
		RecruitAction recruit = new RecruitAction();
		// The province key is stored in the field named unit.
		recruit.unit = dst.getKey();
		recruit.dataKey = data.getKey();
		recruit.target = target;
		recruit.count = count;
		recruit.label = label;
		return recruit;
	}
	
	@Override
	protected int getTypeId() {
		return 403;
	}
	
	public Province getProvince(World world) {
		return world.getTiles().findItem(unit);
	}
	
	public SnapshotData getData(World world) {
		return world.getPieceByKey(dataKey);
	}
	
	public ByteValue getTargetId() {
		return target;
	}

	public int getCount() {
		return count;
	}
	
	public String getLabel() {
		return label;
	}
	
	public static void apply(World world, Province province, SnapshotData data, ByteValue target, int count, String label) {
		Player player = province.getOwner();
		
		// reserve ID
		world.removeNextArmyId(target);
		
		// Count is capped to what is available at apply time, e.g. requested 5 with 3 available
		// recruits 3.
		int maxCount = data.generator.maxAmount(province, player);
		if (count > maxCount) {
			count = maxCount;
		}
		
		// pay upfront (if required)
		if ((world.getSettings().isActionPointsEnabled()) && (province.hasOwner())) {
			Player scoreboardOwner = province.getOwner();
			// Gold cost is charged once per action, not multiplied by count.
			scoreboardOwner.setGold(scoreboardOwner.getGold() - data.generator.getBuildPoints());
		}
		
		// consume as needed
		data.generator.consume(player, count);
		if (data.generator.getCount() > 0) {
			// Stock drops by cost times count, e.g. cost 2 and count 3 removes 6.
			province.getCivPiece().province.setPopulation(world, province.getCivPiece().province.getPopulation() - data.generator.getCount() * count);
		}

		Snapshot newSnapshot = null;
		
		// find snapshot data (if any to stack against)
		if (data.generator.isOwnerOnly()) {
			for(int i = 0; i < province.getPieceCount(); i++) {
				Snapshot existing = province.getPiece(i);
				
				// need to rule out running counters
				if (
					(existing.getData().equals(data)) &&
					(!existing.reachability.isSelected()) &&
					(existing.hasOwnership) && (player.equals(existing.ownership.getOwner()))
				) {
					// found existing instance to stack with
					newSnapshot = existing;
					// Stacks onto the first matching piece only.
					break;
				}
			}
		}
		
		// derive new snapshot (if none)
		if (newSnapshot == null) {
			// create new snapshot
			newSnapshot = world.addSnapshot(target, data, province);
			
			// all tuples that can run on their own, do run
			if ((newSnapshot.hasMovement) && (newSnapshot.generator.usesBuildPoints())) {
				newSnapshot.reachability.setSelected(true);
			}
		}
		
		// add to counter (if any to track)
		if (newSnapshot.hasBattle) {
			// When stacking, the reserved target id goes unused and the count is added to the
			// existing piece.
			newSnapshot.troops.setValue(newSnapshot.troops.getValue() + count);
		}
		
		// set optional label (if any)
		if (label != null) {
			newSnapshot.map.getLocation().setName(label);
		}
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getProvince(world), getData(world), getTargetId(), getCount(), getLabel());
	}

	@Override
	protected void onNotify(World world) {
	}

}
