package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.UserId;

/**
 * The neighborhood or evidence database of one user.
 */
public final class Neighborhood {

	public static final AbstractSerializer serializer = new NeighborhoodSerializer();
	
	final UserId owner;
	OrderedMap entries; // !package for serializer!
	
	Neighborhood(UserId userId) {
		this.owner = userId;
	}
	
	public UserId getOwner() {
		return this.owner;
	}

	/**
	 * Returns up to count entries, best first, skipping any whose combined score is below
	 * threshold; fewer come back when the pool runs out or nothing passes. Each pick rescans the
	 * remaining entries, so the cost grows with count times size.
	 */
	public Evidence[] selectBest(int count, int threshold) {	
		// get evidence
		ObjectList set = new ObjectList(this.entries.size()).addAll((Evidence[])this.entries.toArray(Evidence.class));

		// pick the best ones
		ObjectList best = new ObjectList(count);
		while ((best.size() < count) && (set.size() > 0)) {
			int bestIndex = -1;
			int bestScore = Integer.MIN_VALUE;
			for (int i = 0, size = set.size(); i<size; i++) {
				Evidence e = (Evidence)set.get(i);
				// determine score: the percent first, then the number of entries found,
				// minus the "tail distance" (entries missing at the end of the list)
				int score = 1000000 * e.getPercent() + 1000 * e.getScore(false) - e.getTailDistance();
				// Strict greater-than keeps the earliest entry on ties.
				if ((score >= threshold) && (score > bestScore)) {
					bestIndex = i;
					bestScore = score;
				}
			}
			if (bestIndex >= 0) {
				// found it!
				best.add(set.get(bestIndex));
				// Removing the pick stops it from being chosen again on the next pass.
				set.removeAt(bestIndex);
			} else {
				// can't find more...
				break;
			}
		}
		
		// done
		return (Evidence[])best.toArray(Evidence.class);
	}
	
	public Evidence getEntry(UserId userId) {
		return (Evidence)this.entries.get(userId);
	}
	
	public Evidence getEntryAt(int index) {
		return (Evidence)this.entries.valueAt(index);
	}
	
	public int getCount() {
		return this.entries.size();
	}
	
}
