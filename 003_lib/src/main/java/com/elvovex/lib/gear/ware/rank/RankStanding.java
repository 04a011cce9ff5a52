/*
 * Holds a player's rating as two Permille values, a rating count and a date. create starts them at
 * INITIAL_FIRST and INITIAL_SECOND with count 0. While the count is 0, the format methods show
 * dashes instead of numbers. Standings sort by a higher first value, then a lower second value,
 * then a higher count, then the date in reverse of CalendarTime's order. toView passes the
 * standing to RatingLevel for classification.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.numeric.Permille;

public final class RankStanding implements Comparable {

	public static final AbstractSerializer serializer = new RankStandingSerializer();

	public static final Permille UNIT_FIRST = Permille.ofWhole(1);
	public static final Permille INITIAL_FIRST = Permille.ofWhole(900);
	public static final Permille MAX_FIRST = Permille.ofWhole(4900);
	public static final Permille UNIT_SECOND = Permille.ofWhole(1);
	public static final Permille INITIAL_SECOND = Permille.ofWhole(500);
	public static final Permille MAX_SECOND = Permille.ofWhole(1000);
	
	/* package */ Permille firstValue;
	/* package */ Permille secondValue;
	/* package */ long count; // rating count
	/* package */ CalendarTime date;
	
	RankStanding() {
	}
	
	public static RankStanding create() {
		RankStanding value = new RankStanding();
		value.firstValue = Permille.copyOf(RankStanding.INITIAL_FIRST);
		value.secondValue = Permille.copyOf(RankStanding.INITIAL_SECOND);
		value.count = 0;
		value.date = CalendarTime.create();
		return value;
	}
	
	public RatingLevel toView() {
		return RatingLevel.classify(this);
	}
	
	public String formatDefault() {
		return format(false);
	}
	
	/**
	 * wholes picks 0 decimals, otherwise 3. An unrated standing (count 0) gets a dash placeholder
	 * in the matching shape instead.
	 */
	public String format(boolean wholes) {
		if (count > 0) {
			return firstValue.formatDecimals(wholes ? 0 : 3);
		} else {
			return wholes ? "−−−" : "−−−.−−−"; // minus signs while unrated
		}
	}

	public Permille getFirstValue() {
		return firstValue;
	}
	
	public String formatPlain() {
		return format(false);
	}
	
	/**
	 * Same rule as format, applied to the second value.
	 */
	public String formatSecond(boolean wholes) {
		if (count > 0) {
			return secondValue.formatDecimals(wholes ? 0 : 3);
		} else {
			return wholes ? "−−−" : "−−−.−−−"; // minus signs while unrated
		}
	}

	public Permille getSecondValue() {
		return secondValue;
	}
	
	public long getCount() {
		return this.count;
	}

	public CalendarTime getDate() {
		return this.date;
	}

	@Override
	public int hashCode() {
		return (int)((firstValue.hashCode() ^ secondValue.hashCode()) + count);
	}

	/**
	 * A negative result means this standing sorts ahead. Example: first values 1200 and 1100 give
	 * -1 at once. With equal first values, second values 400 and 450 give -1, because a lower
	 * second value ranks ahead.
	 */
	public int compare(RankStanding other) {
		if (other == null) return -1; // null values to be lower position

		// compare by first value				
		if (this.firstValue.compareTo(other.firstValue) > 0) return -1;
		if (this.firstValue.compareTo(other.firstValue) < 0) return 1;
		
		// compare by second value
		if (this.secondValue.compareTo(other.secondValue) < 0) return -1;
		if (this.secondValue.compareTo(other.secondValue) > 0) return 1;
		
		// compare by count
		if (this.count > other.count) return -1;
		if (this.count < other.count) return 1;
		
		// compare by date
		return -this.date.compareTo(other.date);
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		
		if (other instanceof RankStanding) {
			RankStanding otherValue = (RankStanding)other;
			return this.firstValue.isEqualValue(otherValue.firstValue) && this.secondValue.isEqualValue(otherValue.secondValue) && this.count == otherValue.count && this.date.equals(otherValue.date);
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		return this.formatDefault();
	}
	
	@Override
	public int compareTo(Object other) {
		// Throws ClassCastException for an argument that is not a RankStanding. A null argument
		// passes the cast and reaches compare's null check.
		return compare((RankStanding)other);
	}
	
}
