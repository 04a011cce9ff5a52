package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes scale tweens. */
final class StretchTweenSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, StretchTween stretch) {
		// Only the new duration is stored; the source length comes from the source on read.
		output.writeLong(stretch.duration);
	}

	protected StretchTween read(ByteReader input, int version) {
		StretchTween stretch = new StretchTween();
		stretch.duration = input.readLong();
		return stretch;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		StretchTween stretch = (StretchTween) data;
		write(output, stretch);
	}

}
