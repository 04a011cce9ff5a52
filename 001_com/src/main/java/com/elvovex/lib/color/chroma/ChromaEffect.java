package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.color.ColorChannel;

public abstract class ChromaEffect implements ChromaWriter {

	/** Returns the byte identifying the subclass for serialization. */
	public abstract byte getChromaId();
	
	protected abstract void applyChannel(long millis, ColorChannel channel, Painter writer);
	
	protected abstract void endChannel(long millis, ColorChannel channel, Painter writer);
	
	/** Codec to serialize a chroma effect. */
  public final static AbstractSerializer codec = new ChromaEffectCodec();
	
	ChromaEffect() {
	}
	
	/**
	 * An alpha channel is only logged, not rejected; alpha is always enabled for writing, along
	 * with the one chosen color channel.
	 */
	public final void writeOn(long millis, ColorChannel channel, Painter writer) {
		if (channel.isAlpha()) {
			Log.error("Chroma: we shouldn't push Alpha.");
		}
		// push state
		writer.setMask(true, channel.isRed(), channel.isGreen(), channel.isBlue());
		// apply channel effect
		applyChannel(millis, channel, writer);
	}
	
	/**
	 * The subclass cleanup runs before writer.commit(), so it acts on the writer state set up by
	 * writeOn.
	 */
	public final void writeOff(long millis, ColorChannel channel, Painter writer) {
		if (channel.isAlpha()) {
			Log.error("Chroma: we shouldn't push Alpha.");
		}
		// end channel effect
		endChannel(millis, channel, writer);
		// pop state
		writer.commit();
	}
	
}
