/*
 * Holds one user's answer and confirmation bit lists for a neighbour and derives counts, an
 * agreement rating and a trailing-gap length from them. Each result is cached on first use and
 * never cleared, so both lists must be set, as NeighbourSerializer does, before any getter runs.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.account.UserId;

public final class Neighbour {

	public static final AbstractSerializer serializer = new NeighbourSerializer();
	
	final UserId owner;
	BitList answers;
	BitList confirmations;

	/**
	 * -1 means not yet computed; cachedShared is filled in the same pass as cachedTotal.
	 */
	private int cachedTotal = -1;
	private int cachedShared = -1;
	private int cachedTail = -1;

	Neighbour(UserId owner) {
		this.owner = owner;
	}
	
	public UserId getOwner() {
		return owner;
	}
	
	public boolean isAnswered(int bit) {
		return this.answers.get(bit);
	}
	
	public boolean isConfirmed(int bit) {
		return this.confirmations.get(bit);
	}
	
	public int size() {
		return this.answers.getLength();
	}
	
	/**
	 * The shared count covers indices set in both lists, and the total covers set answers only.
	 */
	public int getCount(boolean shared) {
		if (cachedTotal < 0) {
			cachedTotal = answers.cardinality();
			cachedShared = 0;
			for (int i = answers.getLength() - 1; i >= 0; --i) {
				if (answers.get(i) && confirmations.get(i)) {
					++cachedShared;
				}
			}
		}
		return shared ? cachedShared : cachedTotal;
	}
	
	private int computeAgreement() {
		int shared = this.getCount(true);
		int count = size();
		if (count > 0) {
			// This is a percent of all indices, not of answered ones, using integer division: 3
			// shared of 8 gives 37.
			return (100 * shared) / count;
		}
		return 0;
	}
	
	public int getRating() {
		// find count
		int count = size();
		
		// compute rating/weight
		float rating = MathUtil.weightedMix(computeAgreement(), count, 5, 0.0F);
		
		// round off
		return MathUtil.roundHalfToInt(rating);
	}
	
	/**
	 * Counts the unset answer bits after the last set one: length 10 with the last set bit at 6
	 * gives 3, and no set bit gives the full length.
	 */
	public int getTrailingCount() {
		if (cachedTail < 0) {
			int count = this.answers.getLength();
			for (int i = count - 1; i >= 0; --i) {
				if (this.answers.get(i)) {
					cachedTail = (count - (i+1));
					break;
				}
			}
			if (cachedTail < 0) {
				cachedTail = count;
			}
		}
		return cachedTail;
	}

}
