package com.elvovex.lib.gear.ware.achievement;

/**
 * The limits of an achievement.
 */
public enum AwardLimit {
	
	/**
	 * Limits match AwardType's maximums: AWARD 1, WORTH unbounded, QUOTA 1,000,000.
	 */
	AWARD(1L, 50, 50),
	WORTH(Long.MAX_VALUE, 50, 50),
	QUOTA(1000000L, 50, 50);
	
	private final long limit;
	private final int minimum;
	private final int maximum;
	
	AwardLimit(long limit, int minimum, int maximum) {
		this.limit = limit;
		this.minimum = minimum;
		this.maximum = maximum;
	}
	
	private static final AwardLimit[] VALUES = values();

	/**
	 * Highest value an achievement of this kind can hold (1 for an award).
	 */
	public long getLimit() {
		return limit;
	}

}
