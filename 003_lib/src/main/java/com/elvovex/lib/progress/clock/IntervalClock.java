package com.elvovex.lib.progress.clock;

import com.elvovex.lib.math.MathUtil;

/**
 * Clock that steps through countFrames() frames, each lasting interval, followed by an optional
 * delay before the cycle repeats.
 */
public abstract class IntervalClock extends ClockBase {
	
	private long interval;
	private long delay;
	
	protected IntervalClock(long interval) {
		setInterval(interval);
	}

	public final long getInterval() {
		return interval;
	}

	protected IntervalClock setInterval(long interval) {
		// The interval is at least 10, so the divisions by interval never divide by zero.
		this.interval = MathUtil.max(interval, 10);
		return this;
	}

	public final long getDelay() {
		return delay;
	}

	protected IntervalClock setDelay(long delay) {
		// A negative delay is stored as 0.
		this.delay = MathUtil.max(delay, 0);
		return this;
	}

	/**
	 * Returns 0 to count-1 while frames play and a negative index during the delay. For example, 3
	 * frames at interval 100 with delay 250 give a cycle of 550; pos 400 yields (400-550)/100 =
	 * -1.
	 */
	public final int getFrameIndex() { // TODO: not very fast! of interest for very short intervals!
		int count = countFrames();
		if (count == 0) {
			// no frame
			return 0;
		} else {
			// frame duration
			long duration = count * interval;
			
			// cycle duration (frame interval + delay)
			long cycle = duration + delay;
			// The interval is at least 10 and count is nonzero here, so cycle is positive unless
			// the multiplication overflows.
			if (cycle == 0) {
				return 0;
			} else {
				// compute present period
				long pos = MathUtil.floorMod(elapsed(), cycle);
				
				// any delay?
				if (pos < duration) {
					// divide by length
					return (int)(pos / interval);
				} else {
					// we are in the delay
					return (int)((pos - cycle) / interval); // no multiplication, no over-flow
				}
			}
		}
	}
	
	/**
	 * Frames plus the delay rounded up to whole intervals; delay 250 at interval 100 adds 3.
	 */
	public final int getTotalFrames() {
		return countFrames() + (int)((delay + (interval - 1)) / interval); // one frame per spanned interval
	}
	
	protected abstract int countFrames();
	
}
