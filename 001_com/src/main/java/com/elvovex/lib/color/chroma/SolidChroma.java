/*
 * A chroma effect with a fixed horizontal offset that is always active. On each channel it shifts
 * red left and blue right by offset pixels and leaves alpha and green in place, then resets the
 * painter transform when the channel ends. The offset is set at construction and serialized by
 * SolidChromaCodec.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.color.ColorChannel;

public final class SolidChroma extends ChromaEffect {
	
	int offset;
	
	SolidChroma(int offset) {
		this.offset = offset;
	}
	
	@Override
	public final byte getChromaId() {
		return 0x01;
	}
	
	@Override
	public final boolean isActive(long millis) {
		return true;
	}

	@Override
	protected final void applyChannel(long millis, ColorChannel channel, Painter writer) {
		// With offset 3, red is translated by -3 and blue by +3, so the two channels end up 6
		// pixels apart.
		switch (channel) {
		case A:
			writer.translate(0, 0);
			break;
		case R:
			writer.translate(-offset, 0);
			break;
		case G:
			writer.translate(0, 0);
			break;
		case B:
			writer.translate(offset, 0);
			break;
		default:
			throw new RuntimeBootException("Channel not implemented: "+channel);
		}
	}
	
	@Override
	protected final void endChannel(long millis, ColorChannel channel, Painter writer) {
		// reset transform
		writer.finish();
	}
	
	/** Codec to serialize a solid chroma. */
  public final static AbstractSerializer codec = new SolidChromaCodec();
  
}
