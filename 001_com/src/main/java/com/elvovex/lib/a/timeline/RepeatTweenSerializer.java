package com.elvovex.lib.a.timeline;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes repeat tweens. */
final class RepeatTweenSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, RepeatTween repeat) {
		// Only the count is written; the source is written by TweenSerializer.
		output.writeInt(repeat.count);
	}

	protected RepeatTween read(ByteReader input, int version) {
		RepeatTween repeat = new RepeatTween();
		repeat.count = input.readInt();
		return repeat;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		RepeatTween repeat = (RepeatTween) data;
		write(output, repeat);
	}

}
