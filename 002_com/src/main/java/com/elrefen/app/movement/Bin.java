/*
 * Describes a unit's ability to carry other units: which kinds it takes, through a list of
 * SlotFlags partitions, how many at once, and carrying modifiers. It is built through create or
 * its serializer, checked by validate against the owning unit, and consulted by Hosting to decide
 * whether a guest may board.
 */
package com.elrefen.app.movement;

import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.board2.GroundLevel;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;

public final class Bin extends UnitAttachment {

	public static final PairCodec serializer = new SlotListSerializer();
	
	SlotFlags[] partitions;
	
	int maxHostable;
	int actionPointsMod;
	boolean sealed;
	int range;
	int cost;
	
	Bin() {
		// use Bin.create(...)
	}
	
	public static Bin create(int maxHostable, SlotFlags[] partitions, int actionPointsMod, boolean sealed, int range, int cost) {
		// create behavior with values
		Bin bin = new Bin();
		bin.partitions = partitions;
		bin.maxHostable = maxHostable;
		bin.actionPointsMod = actionPointsMod;
		bin.sealed = sealed;
		bin.range = range;
		bin.cost = cost;
		return bin;
	}
	
	/**
	 * Throws on the first failing rule: actionPointsMod must be in -5..10, there must be at least
	 * one partition, and maxHostable must be between 1 and 8. The owner's altitude must not be
	 * UNDER, an UPPER owner needs movement, and an owner that cannot be owned must take exactly 1.
	 */
	@Override
	public void validate() throws LocalizedException {
		if (actionPointsMod < -5 || actionPointsMod > 10) {
			throw new LocalizedException("CompBin: actionPointsMod has to in the range [-5, 10].");
		}
		if (partitions.length == 0) {
			throw new LocalizedException("CompBin: no partitions defined.");
		}
		if (maxHostable <= 0) {
			throw new LocalizedException("CompBin: no hostable max size defined: " + maxHostable);
		}
		if (maxHostable > 8) {
			throw new LocalizedException("CompBin: maximum 8 hostable units only: " + maxHostable);
		}
		if (this.getOwner().getPlacement().getAltitude() == GroundLevel.UNDER) {
			throw new LocalizedException("CompBin: troops with Altitude.UNDER cannot host other troops.");
		}
		if ((this.getOwner().getPlacement().getAltitude() == GroundLevel.UPPER) && (!this.getOwner().hasMovement())) {
			throw new LocalizedException("CompBin: troops with Altitude.UPPER need to have CompMov.");
		}		
		if (!this.getOwner().isOwnable() && maxHostable != 1) {
			throw new LocalizedException("CompBin: cannot have anything else than 1 hostableMax if there is no owner possible.");
		}
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0..getPartitionCount()-1.
	 */
	public SlotFlags getPartition(int index) {
		return partitions[index];
	}

	public int getPartitionCount() {
		return partitions.length;
	}
	
	/**
	 * Returns true as soon as one partition matches; partition order only decides which one is
	 * tested first.
	 */
	public boolean acceptsUnit(Scenario seed) {
		// check if any partition accepts the unit
		for (int i = 0; i < partitions.length; i++) {
			if (partitions[i].matches(seed)) {
				return true;
			}
		}
		return false;
	}

	public int getMaxHostable() {
		return maxHostable;
	}

	public int getActionPointsMod() {
		return actionPointsMod;
	}
	
	public boolean isSealed() {
		return sealed;
	}
	
	public int getRange() {
		return range;
	}
	
	public int getCost() {
		return cost;
	}
	
}
