package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.CodecInput;
import com.elvovex.lib.base.io.stream.CodecOutput;

final class HsvSerializer extends AbstractCodec { 

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput output, HsvColor value) {
		// The fields are written in the order hue, saturation, value, alpha, and read must use the
		// same order.
		output.writeFloat(value.hue);
		output.writeFloat(value.saturation);
		output.writeFloat(value.value);
		output.writeFloat(value.alpha);
	}

	protected HsvColor read(CodecInput input, int version) {
		// Java evaluates arguments left to right, so the reads match the order of the writes. The
		// constructor clamps and wraps the values.
		return new HsvColor(input.readFloat(), input.readFloat(), input.readFloat(), input.readFloat());
	}

	@Override
	protected Object readData(CodecInput input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(CodecOutput output, Object value) {
		write(output, (HsvColor) value);
	}

}
