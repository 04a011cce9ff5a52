/*
 * Base clock whose time is the system time plus offset, sampled at most once per system frame.
 */
package com.elvovex.lib.progress.clock;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.markup.AbstractStyledSequence;

public abstract class ClockBase extends AbstractStyledSequence implements Clock {

	private long lastTick = 0;
	private long lastCheck = 0;
	private long offset = 0;
	
	protected ClockBase() {
		reset();
	}
	
	protected final long getOffset() {
		return offset;
	}
	
	public final Clock setOffset(long offset) {
		this.offset = offset;
		return this;
	}
	
	public final Clock reset() {
		// Negating the current time makes elapsed start at 0: after a reset at time 5000, elapsed
		// reads 200 at time 5200.
		this.offset = -BootController.systemInfo.getTime();
		return this;
	}
	
	protected final long elapsed() {
		long now = BootController.systemInfo.getFrame();
		// Calls within one frame reuse the stored time, so every query during a frame sees the
		// same instant.
		if (now == lastCheck) {
			// same period, no new tick
			return lastTick + offset;
		} else {
			lastCheck = now;
			long elapsed = BootController.systemInfo.getTime();
			lastTick = elapsed;
			return elapsed + offset;
		}
	}
	
}
