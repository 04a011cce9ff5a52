package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.boot.core.render.bitmap.PixelWriter;
import com.elvovex.lib.boot.log.Log;

public abstract class ChromaEffect implements ChromaWriter {

	/** Returns the byte identifying the subclass for serialization. */
	public abstract byte getChromaId();
	
	protected abstract void applyChannel(long millis, Channel channel, PixelWriter writer);
	
	protected abstract void endChannel(long millis, Channel channel, PixelWriter writer);
	
	/** Codec to serialize a chroma effect. */
  public final static AbstractCodec codec = new ChromaEffectCodec();
	
	ChromaEffect() {
	}
	
	/**
	 * An alpha channel is only logged, not rejected; alpha is always enabled for writing, along
	 * with the one chosen color channel.
	 */
	public final void writeOn(long millis, Channel channel, PixelWriter writer) {
		if (channel.isAlpha()) {
			Log.error("Chroma: we shouldn't push Alpha.");
		}
		// push state
		writer.setChannels(true, channel.isRed(), channel.isGreen(), channel.isBlue());
		// apply channel effect
		applyChannel(millis, channel, writer);
	}
	
	/**
	 * The subclass cleanup runs before writer.end(), so it acts on the writer state set up by
	 * writeOn.
	 */
	public final void writeOff(long millis, Channel channel, PixelWriter writer) {
		if (channel.isAlpha()) {
			Log.error("Chroma: we shouldn't push Alpha.");
		}
		// end channel effect
		endChannel(millis, channel, writer);
		// pop state
		writer.end();
	}
	
}
