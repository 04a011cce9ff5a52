package com.elvovex.lib.ui.layout;

import com.elvovex.lib.boot.graphics.bitmap.render.PainterDelegate;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Renderer that delegates to another renderer but reports a time
 * of its own.
 */
final class TimeStamp extends PainterDelegate implements Renderer {

	private long millis;
	private double seconds;
	
	public TimeStamp() {
	}
	
	/**
	 * Rebinds the shared instance and returns it; each call overwrites the previous state.
	 */
	TimeStamp setState(Renderer snapshot, long millis) {
		this.painter = snapshot;
		this.millis = millis;
		// Seconds derived from millis, e.g. 1500 gives 1.5.
		this.seconds = millis / 1000.0;
		return this;
	}
	
	@Override
	public long getMillis() {
		return this.millis;
	}
	
	@Override
	public double getSeconds() {
		return this.seconds;
	}
	
}
