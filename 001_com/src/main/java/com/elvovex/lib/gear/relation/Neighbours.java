/*
 * Keeps one user's neighbours in an ordered map keyed by each neighbour's owner and ranks them.
 * selectBest rescans the remaining candidates once for every pick, so its cost grows with max
 * times the map size.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

public final class Neighbours {

	public static final AbstractSerializer serializer = new NeighborhoodSerializer();

	final UserId owner;
	OrderedMap neighbourMap;
	
	Neighbours(UserId owner) {
		this.owner = owner;
	}
	
	public UserId getOwner() {
		return owner;
	}
	
	/**
	 * Returns at most max neighbours, highest weight first, and stops early once no remaining
	 * neighbour reaches minWeight.
	 */
	public Neighbour[] selectBest(int max, int minWeight) {
		ObjectList source = new ObjectList(this.neighbourMap.size()).addAll(this.neighbourMap.toArray(Neighbour.class));
		ObjectList target = new ObjectList(max);
		while (target.size() < max && source.size() > 0) {
			int bestIndex = -1;
			int bestWeight = Integer.MIN_VALUE;
			for (int i = 0, size = source.size(); i < size; i++) {
				Neighbour neighbour = (Neighbour) source.get(i);
				// Rating dominates, then total answers, then a shorter trailing gap: rating 60, 12
				// answers and gap 3 give 60,011,997.
				int weight = 1000 * 1000 * neighbour.getRating() + 1000 * neighbour.getCount(false) - neighbour.getTrailingCount();
				if (weight >= minWeight) {
					// The strict comparison keeps the earliest index on ties.
					if (weight > bestWeight) {
						bestIndex = i;
						bestWeight = weight;
					}
				}
			}
			if (bestIndex >= 0) {
				target.add(source.get(bestIndex));
				// Removing the pick stops it from being chosen again in later passes.
				source.removeAt(bestIndex);
			} else break;
		}

		// return target list
		return (Neighbour[]) target.toArray(Neighbour.class);
	}
	
	public Neighbour findByOwner(UserId owner) {
		return (Neighbour) this.neighbourMap.get(owner);
	}

	public Neighbour getAt(int pos) {
		return (Neighbour) this.neighbourMap.valueAt(pos);
	}

	public int size() {
		return this.neighbourMap.size();
	}
	
}
