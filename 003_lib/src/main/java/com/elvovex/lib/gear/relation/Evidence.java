/*
 * Holds one neighborhood entry as two bit lists read at the same indexes, present and flagged, and
 * derives cached counts from them. getScore counts the present bits and the bits set in both
 * lists; getPercent turns the matched count into a share of the list length; getTailDistance
 * measures the trailing gap. Each cache is computed once and never reset, so the bit lists must be
 * filled before the first call.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitList;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.account.UserId;

/**
 * A neighborhood entry of one user.
 */
public final class Evidence {

	public static final AbstractSerializer serializer = new EvidenceSerializer();
	
	final UserId owner;
	BitList present; // !package for serializer!
	BitList flagged; // !package for serializer!
	
	/**
	 * A value of -1 means not computed yet; total and matched are filled together by getScore.
	 */
	private int total = -1;
	private int matched = -1;
	private int tailDistance = -1;

	Evidence(UserId userId) {
		this.owner = userId;
	}
	
	public UserId getOwner() {
		return this.owner;
	}

	public boolean isPresent(int index) {
		return this.present.get(index);
	}

	public boolean isFlagged(int index) {
		return this.flagged.get(index);
	}

	public int size() {
		return this.present.getLength();
	}
	
	public int getScore(boolean isMatched) {
		// lazy computing - only do once!
		if (total < 0) {
			total = present.cardinality();
			matched = 0;
			for (int i = present.getLength() - 1; i>=0; i--) {
				// flagged is read at every index of present, so it must be at least as long.
				if (present.get(i) && flagged.get(i)) {
					matched++;
				}
			}
		}	
		
		// done
		return (isMatched ? matched : total);
	}
	
	private int computePercent() {
		int matched = getScore(true);

		int size = size();
		// Integer division truncates: 7 matched out of 9 gives 700 / 9 = 77, and an empty list
		// gives 0 instead of dividing by zero.
		int percent = (((size > 0) ? ((100 * matched) / size) : 0));

		return percent;
	}
	
	public int getPercent() {
		return MathUtil.round(MathUtil.weightedMix(computePercent(), size(), 5, 0.0F));
	}
	
	public int getTailDistance() {
		if (tailDistance < 0) {
			int size = present.getLength();
			for (int i = size-1; i>=0; i--) {
				if (present.get(i)) {
					// Example: length 10 with the last present bit at index 6 gives 10 - 7 = 3.
					tailDistance = (size - (i + 1));
					break;
				}
			}
			
			// nothing found, just use size
			if (tailDistance < 0) {
				tailDistance = size;
			}
		}
		
		// done
		return tailDistance;
	}

}
