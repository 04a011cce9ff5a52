package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.CodecInput;
import com.elvovex.lib.base.io.stream.CodecOutput;

final class TransitionSerializer extends AbstractCodec { 

	@Override
	protected int getBits() {
		// The codec uses 1 bit. The Transition parameters are not written.
		return 1;
	}

	protected void write(CodecOutput output, Transition value) {
	}

	/**
	 * This returns an empty Transition, because nothing was written for it.
	 */
	protected Transition read(CodecInput input, int version) {
		Transition value = new Transition();
		return value;
	}

	@Override
	protected Object readData(CodecInput input, int version) {
		return read(input, version);
	}

	@Override
	protected void writeData(CodecOutput output, Object value) {
		write(output, (Transition) value);
	}

}
