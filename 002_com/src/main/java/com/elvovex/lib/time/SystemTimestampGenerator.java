package com.elvovex.lib.time;

import com.elvovex.lib.locale.clock.Timestamp;
import com.elvovex.lib.boot.host.AppHost;

/**
 * The timestamp generator returns time values by making sure the value is always increasing.
 * This is useful to create unique IDs which depend on an increasing time stamp.
 */
public final class SystemTimestampGenerator extends TimestampGenerator {

	private long startSeconds;
	private long startMillis;
	
	/**
	 * Creates a new time stamp generator with no counter limit and a resolution of 1.
	 */
	public SystemTimestampGenerator() {
		// Long.MAX_VALUE means the counter limit is never reached in practice.
		this(Long.MAX_VALUE, 1);
	}
	
	/**
	 * Creates a new time stamp generator for the given counter limit and resolution.
	 */
	public SystemTimestampGenerator(long counterLimit, long resolution) {
		super(counterLimit, resolution);
		// Start wall time and timer are captured together; later samples add timer deltas so
		// wall-clock jumps do not move them.
		this.startSeconds = AppHost.getInstance().getSystemTime() / 1000;
		this.startMillis = AppHost.getInstance().getTimer();
	}
	
	/**
	 * Samples a new time stamp.
	 */
	@Override
	protected synchronized void sample(Timestamp sample) {
		// query sample
		long deltaMillis = AppHost.getInstance().getTimer() - this.startMillis;
        // A timer reading earlier than the start is clamped so samples never fall before the start
        // time.
        if (deltaMillis < 0) {
            deltaMillis = 0;
        }
		// Example: delta 2345 ms gives seconds start+2 and micros 345; the micros field holds
		// milliseconds here, not microseconds.
		sample.seconds = this.startSeconds + deltaMillis / 1000;
		sample.micros = deltaMillis % 1000;
		sample.counter = 0;
	}

}
