package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;

final class AiLevelSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput stream, AiLevel value) {
		stream.writeByte((byte) value.ordinal());
	}

	protected AiLevel read(CodecInput stream, int bits) {
		// Reads an ordinal byte; a value outside 0 to 5 throws.
		return AiLevel.getValues()[stream.readByte()];
	}

	@Override
	protected Object readData(CodecInput stream, int bits) {
		return read(stream, bits);
	}

	@Override
	protected void writeData(CodecOutput stream, Object value) {
		this.write(stream, (AiLevel) value); 
	}
	
}
