/*
 * Writes an offset tween as its before and after delays, two longs in that order, and reads them
 * back in the same order into a fresh OffsetTween.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes offset tweens. */
final class OffsetTweenSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, OffsetTween offset) {
		output.writeLong(offset.before);
		output.writeLong(offset.after);
	}

	protected OffsetTween read(ByteReader input, int version) {
		// The source timeline is not part of this body; TweenSerializer reads it after this call
		// and assigns it.
		OffsetTween offset = new OffsetTween();
		offset.before = input.readLong();
		offset.after = input.readLong();
		return offset;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		OffsetTween offset = (OffsetTween) data;
		write(output, offset);
	}

}
