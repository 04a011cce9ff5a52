/*
 * Lets a caller pass on another TimedSource with its time replaced: update points the forwarding
 * target at it and stores new seconds.
 */
package com.elvovex.lib.a.b.a.a.a.layout;

import com.elvovex.lib.boot.draw.ForwardingCanvas;
import com.elvovex.lib.boot.screenshot.TimedSource;

/** 
 * Forwards to a target source while reporting a shifted time.
 */
final class TimedValue extends ForwardingCanvas implements TimedSource {

	private double value;
	private long millis;
	
	TimedValue update(TimedSource target, double value) {
		super.target = target;
		this.value = value;
		// Truncates toward zero, so 1.2345 s gives 1234 ms.
		this.millis = (long)(value * 1000);
		return this;
	}
	
	@Override
	public double getSeconds() {
		return value; 
	}
	
	@Override
	public long getMillis() {
		return millis;
	}	
}
