package com.elvovex.lib.color.chroma;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.color.ColorChannel;

/**
 * The NonLiveChroma class is a chroma effect that is never active. Applying or 
 * ending it on a channel only logs an error.
 * 
 */
public final class NonLiveChroma extends ChromaEffect {
	
	/**
	 * The singleton instance of this class.
	 */
	public static final NonLiveChroma INSTANCE = new NonLiveChroma();

	/**
	 * Construct a new NonLiveChroma object.
	 */
	private NonLiveChroma() {
		// forbidden (singleton)
	}
	
	@Override
	public byte getChromaId() {
		// The id 0 marks this effect as never active.
		return 0;
	}

	@Override
	public boolean isActive(long timeMillis) {
		// The effect is never active, so callers are not expected to apply or end it.
		return false;
	}
	
	@Override
	public void applyChannel(long timeMillis, ColorChannel channel, Painter led) {
		// This only logs an error. The channel and the LED are left unchanged.
		Log.error("Chroma.push(...): called while non-LIVE.");
	}

	@Override
	public void endChannel(long timeMillis, ColorChannel channel, Painter led) {
		Log.error("Chroma.undo(...): called while non-LIVE.");
	}
	
}
