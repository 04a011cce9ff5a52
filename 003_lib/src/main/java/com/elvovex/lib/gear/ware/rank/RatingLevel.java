/*
 * Fixed rating bands, each with a label, a display color and a lower bound, listed in ascending
 * order so the next constant's threshold is the upper bound. classify places a standing in a band
 * and describe prints the half-open interval.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.a.d.numeric.Permille;

public enum RatingLevel {
	
	/**
	 * Has no threshold, so classify returns it only for missing or under-played standings.
	 */
	UNCLASSIFIED("\u2212\u2212", -6250336, null), // not classified
	LEVEL_0("L0", -6250336, Permille.ofWhole(0)),
	LEVEL_1("L1", -16728064, Permille.ofWhole(800)),
	LEVEL_2("L2", -16725609, Permille.ofWhole(1100)),
	LEVEL_3("L3", -16732433, Permille.ofWhole(1400)),
	LEVEL_4("L4", -4149248, Permille.ofWhole(1700)),
	LEVEL_5("L5", -3121152, Permille.ofWhole(2100)),
	LEVEL_6("L6", -2097152, Permille.ofWhole(2500)),
	LEVEL_7("L7", -1310580, Permille.ofWhole(3000));
	
	private final String label;
	private final int color;
	private final Permille threshold;
	
	private RatingLevel(String label, int color, Permille threshold) {
		this.label = label;
		this.color = color;
		this.threshold = threshold;
	}
	
	/**
	 * Cached once; allLevels hands out this same array to every caller.
	 */
	private static final RatingLevel[] VALUES = values();
	
	public static RatingLevel[] allLevels() {
		return VALUES;
	}
	
	public String getLabel() {
		return label;
	}
	
	public int getColor() {
		return color;
	}
	
	public Permille getThreshold() {
		return threshold;
	}
	
	public Permille getNextThreshold() {
		// Needed because UNCLASSIFIED has ordinal 0 and would otherwise report LEVEL_0's
		// threshold.
		if (this == UNCLASSIFIED) {
			return null;
		} else 
		if (ordinal() < (allLevels().length-1)) {
			// Example: LEVEL_3 returns 1700; LEVEL_7 falls through to null.
			return allLevels()[ordinal()+1].getThreshold();
		} else {
			return null;
		}
	}
	
	static RatingLevel classify(RankStanding standing) {
		return classify(standing, false);
	}
	
	static RatingLevel classify(RankStanding standing, boolean forceClassification) {
		// 7+ matches required for classification
		if (standing == null || (standing.getCount() < 7 && !forceClassification)) return UNCLASSIFIED;
		// Only the whole part counts, and bands are half-open, so 1399.9 is LEVEL_2 and 1400 is
		// LEVEL_3.
		long rating = standing.getFirstValue().wholePart();
		if (rating >= LEVEL_0.threshold.wholePart() && rating < LEVEL_1.threshold.wholePart()) return LEVEL_0;
		if (rating >= LEVEL_1.threshold.wholePart() && rating < LEVEL_2.threshold.wholePart()) return LEVEL_1;
		if (rating >= LEVEL_2.threshold.wholePart() && rating < LEVEL_3.threshold.wholePart()) return LEVEL_2;
		if (rating >= LEVEL_3.threshold.wholePart() && rating < LEVEL_4.threshold.wholePart()) return LEVEL_3;
		if (rating >= LEVEL_4.threshold.wholePart() && rating < LEVEL_5.threshold.wholePart()) return LEVEL_4;
		if (rating >= LEVEL_5.threshold.wholePart() && rating < LEVEL_6.threshold.wholePart()) return LEVEL_5;
		if (rating >= LEVEL_6.threshold.wholePart() && rating < LEVEL_7.threshold.wholePart()) return LEVEL_6;
		// default
		if (rating >= LEVEL_7.threshold.wholePart()) return LEVEL_7;
		// Reached only for a negative whole part.
		throw new RuntimeBootException("Rating out of range: "+rating);
	}
	
	/**
	 * Example: LEVEL_3 gives "L3 [1400, 1700)" and LEVEL_7 gives "L7 [3000, ∞)"; the padded form
	 * tints only the lower bound.
	 */
	public String describe(boolean padded) {
		if (padded) {
			if (this == UNCLASSIFIED) {
				return getLabel();
			} else {
				if (ordinal() == (allLevels().length-1)) {
					return getLabel()+" ["+StringUtil.tint(""+getThreshold().wholePart(), color)+", "+'\u221e'+")";
				} else {
					// In the tinted form the color value is passed to tint as its second argument.
					return getLabel()+" ["+StringUtil.tint(""+getThreshold().wholePart(), color)+", "+getNextThreshold().wholePart()+")";
				}
			}
		} else {
			if (this == UNCLASSIFIED) {
				return getLabel();
			} else {
				if (ordinal() == (allLevels().length-1)) {
					return getLabel()+" ["+getThreshold().wholePart()+", "+'\u221e'+")";
				} else {
					return getLabel()+" ["+getThreshold().wholePart()+", "+getNextThreshold().wholePart()+")";
				}
			}
		}
	}

	@Override
	public String toString() {
		return describe(false);
	}

}
