package com.elvovex.lib.time;

import com.elvovex.lib.locale.clock.Timestamp;

/**
 * The timestamp generator returns time values by making sure the value is always increasing.
 * This is useful to create unique IDs which depend on an increasing time stamp.
 */
public abstract class TimestampGenerator implements TimestampAdjuster {

	/**
	 * Long.MIN_VALUE makes the first sample always newer than the last one.
	 */
	private long lastSeconds = Long.MIN_VALUE;
	private long lastMicros;
	private long lastCounter;
	private long counterLimit;
	private long resolution;
	
	/**
	 * Creates a new time stamp generator for the given counter limit and resolution.
	 */
	protected TimestampGenerator(long counterLimit, long resolution) {
		this.counterLimit = counterLimit;
		this.resolution = resolution;
	}

	/**
	 * Samples a new time stamp.
	 */
	protected abstract void sample(Timestamp sample);
	
	/**
	 * Adjust the timestamp (if necessary).
	 */
	@Override
	public final synchronized void adjust(Timestamp sample) {
		// query sample
		sample(sample);
		
		// make sure time is always increasing.
		if (sample.seconds < lastSeconds) {
			// A clock that went backwards is pinned to the last time, and only the counter
			// advances.
			sample.seconds = lastSeconds;
			sample.micros = lastMicros;
			sample.counter = lastCounter + 1;
		} else if (sample.seconds == lastSeconds) {
			if (sample.micros < lastMicros) {
				sample.micros = lastMicros;
				sample.counter = lastCounter + 1;
			} else if (sample.micros == lastMicros) {
				// With equal time, only the counter separates samples, so it must strictly exceed
				// the last one.
				if (sample.counter <= lastCounter) {
					sample.counter = lastCounter + 1;
				}
			}
		}
		
		// limit resolution
		if (sample.micros % resolution != 0) {
			// Rounds up to the next multiple, e.g. micros 1234 with resolution 1000 becomes 2000;
			// rounding down could repeat an earlier block.
			sample.micros += resolution;
			sample.micros -= sample.micros % resolution;
			// check for new second
			if (sample.micros > 999999) {
				sample.seconds += sample.micros / 1000000;
				sample.micros = sample.micros % 1000000;
			}
			// A fresh block starts its own count at zero.
			sample.counter = 0;
		}
		
		// check counter limit
		if (sample.counter >= counterLimit) {
			// re-create sample with next block
			sample.micros += resolution;
			// check for new second
			if (sample.micros > 999999) {
				// Carry overflow into seconds, e.g. 999500 + 1000 gives seconds+1, micros 500.
				sample.seconds += sample.micros / 1000000;
				sample.micros = sample.micros % 1000000;
			}
			// Once the counter limit is reached, the sample moves to the next resolution block
			// with a fresh counter.
			sample.counter = 0;
		}
		
		// update last values
		lastSeconds = sample.seconds;
		lastMicros = sample.micros;
		lastCounter = sample.counter;
	}

}
