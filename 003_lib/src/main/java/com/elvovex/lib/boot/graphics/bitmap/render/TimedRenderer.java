/*
 * Pairs a painting target with a ManualClock. Painter calls forward to the target, and the time
 * reads the clock, which moves only through setMillis.
 */
package com.elvovex.lib.boot.graphics.bitmap.render;

import com.elvovex.lib.boot.tile.ScalableTileSource;

public class TimedRenderer extends PainterDelegate implements Renderer {
	
	private final ManualClock clock;
	
	public TimedRenderer() {
		// With no target, painter is null and every forwarded call throws NullPointerException.
		this(null);
	}
	
	public TimedRenderer(ScalableTileSource target) {
		this(target, 0l);
	}
	
	/** Creates a renderer that uses a manual clock that starts with the provided time in millis. */
	public TimedRenderer(ScalableTileSource target, long startMillis) {
		this(target, new ManualClock(startMillis));
	}

	private TimedRenderer(ScalableTileSource target, ManualClock clock) {
		this.clock = clock;
		this.painter = target;
	}

	public ScalableTileSource getTarget() {
		return (ScalableTileSource)this.painter;
	}
	
	@Override public long getMillis() {
		return this.clock.getMillis();
	}
	
	@Override public double getSeconds() {
		return this.clock.getSeconds();
	}
	
	public ManualClock setMillis(long millis) {
		// Returns the clock itself, so chained calls go to the clock, not the renderer.
		return this.clock.setMillis(millis);
	}
	
}
