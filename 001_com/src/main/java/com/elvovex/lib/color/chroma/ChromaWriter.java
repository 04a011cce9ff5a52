package com.elvovex.lib.color.chroma;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.color.ColorChannel;

/**
 * Writes pixels shifted per color channel.
 */
public interface ChromaWriter {
	
	/** Returns true for time 'now' on the time-line if this effect is currently active. */
	public boolean isActive(long millis);
	
	/** Turn the effect on. */
	public void writeOn(long millis, ColorChannel channel, Painter writer);
	
	/** Turn the effect off. */
	public void writeOff(long millis, ColorChannel channel, Painter writer);
	
}
