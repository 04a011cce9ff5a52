/*
 * Holds a time that changes only through setMillis or setSeconds, and each setter updates both
 * fields together.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

public class ManualClock implements Clock {
	
	private double seconds;
	private long millis;
	
	public ManualClock() {
		this(0l);
	}
	
	public ManualClock(long millis) {
		setMillis(millis);
	}
	
	@Override public long getMillis() {
		return this.millis;
	}
	
	@Override public double getSeconds() {
		return this.seconds;
	}
	
	public ManualClock setSeconds(double seconds) {
		this.seconds = seconds;
		// The cast truncates toward zero: 1.2345 s stores 1234 ms, while seconds keeps 1.2345.
		this.millis = (long)(seconds * 1000.0);
		return this;
	}
	
	public ManualClock setMillis(long millis) {
		this.millis = millis;
		this.seconds = this.millis / 1000d;
		return this;
	}
	
}
