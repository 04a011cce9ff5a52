package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.CodecInput;
import com.elvovex.lib.base.io.stream.CodecOutput;

final class WaveSerializer extends AbstractCodec { 

	@Override
	protected int getBits() {
		// The codec uses 1 bit. Wave has no state, so nothing is written.
		return 1;
	}

	protected void write(CodecOutput output, Wave value) {
	}

	protected Wave read(CodecInput input, int version) {
		// This rebuilds a Wave that has no state, and nothing is read from the input.
		Wave value = new Wave();
		return value;
	}

	@Override
	protected Object readData(CodecInput input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(CodecOutput output, Object value) {
		write(output, (Wave) value);
	}

}
