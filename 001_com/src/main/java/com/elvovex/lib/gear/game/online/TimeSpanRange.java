package com.elvovex.lib.gear.game.online;

/**
 * Range of accepted turn spans (time per turn, in ms) for a game; a null bound is open.
 */
public final class TimeSpanRange {

	private final Long minSpan;
	private final Long maxSpan;

	public TimeSpanRange(Long minSpan, Long maxSpan) {
		this.minSpan = minSpan;
		this.maxSpan = maxSpan;
	}

	public Long getMinSpan() {
		return minSpan;
	}

	public Long getMaxSpan() {
		return maxSpan;
	}

}
