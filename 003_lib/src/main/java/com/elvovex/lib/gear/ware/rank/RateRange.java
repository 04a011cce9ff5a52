/*
 * Holds a pair of Permille bounds, low and high, with value equality and an ordering. create
 * passes both bounds through Permille.copyOf, while the serializer sets the fields directly.
 * toString shows only the low bound.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.numeric.Permille;

public final class RateRange implements Comparable {

	public static final AbstractSerializer serializer = new RateRangeSerializer();

	/* package */ Permille low;
	/* package */ Permille high;

	public static RateRange create(int low, int high) {
		return create(Permille.ofWhole(low), Permille.ofWhole(high));
	}
	
	public static RateRange create(Permille low, Permille high) {
		RateRange value = new RateRange();
		value.low = Permille.copyOf(low);
		value.high = Permille.copyOf(high);
		return value;
	}
	
	@Override
	public int hashCode() {
		return low.hashCode() ^ high.hashCode();
	}
	
	/**
	 * Sorts a higher low bound first, then a lower high bound first. Example: [10,20] comes before
	 * [5,30] because 10 > 5, and [10,15] comes before [10,20]. A null argument or another type
	 * also returns -1.
	 */
	@Override
	public int compareTo(Object other) {
		if (other == null) return -1;
		
		if (other instanceof RateRange) {
			RateRange otherValue = (RateRange)other;
			
			// compare by first value				
			if (this.low.compareTo(otherValue.low) > 0) return -1;
			if (this.low.compareTo(otherValue.low) < 0) return 1;
			
			// compare by second value
			if (this.high.compareTo(otherValue.high) < 0) return -1;
			if (this.high.compareTo(otherValue.high) > 0) return 1;
			
			// same ranking
			return 0;
		} else {
			return -1;
		}
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		
		if (other instanceof RateRange) {
			RateRange otherValue = (RateRange)other;
			// Uses equals on the bounds, unlike RankStanding, which uses isEqualValue.
			return this.low.equals(otherValue.low) && this.high.equals(otherValue.high);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return this.low.format();
	}

}
