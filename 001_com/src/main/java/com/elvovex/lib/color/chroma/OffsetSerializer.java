package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.CodecInput;
import com.elvovex.lib.base.io.stream.CodecOutput;

final class OffsetSerializer extends AbstractCodec { 

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput output, ColorOffset value) {
		// The order is hue, saturation, value, alpha, and it must match read.
		output.writeFloat(value.hue);
		output.writeFloat(value.saturation);
		output.writeFloat(value.value);
		output.writeFloat(value.alpha);
	}

	protected ColorOffset read(CodecInput input, int version) {
		// The arguments are evaluated left to right, which keeps the order of the writes. The
		// values are clamped again to the range -1 to 1.
		return new ColorOffset(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat());
	}

	@Override
	protected Object readData(CodecInput input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(CodecOutput output, Object value) {
		write(output, (ColorOffset) value);
	}

}
