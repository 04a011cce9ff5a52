package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.io.CodecInput;
import com.elvovex.lib.base.codec.io.CodecOutput;

final class TurnTypeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput stream, TurnType value) {
		// One byte per value, which limits the enum to 128 constants.
		stream.writeByte((byte) value.ordinal());
	}

	protected TurnType read(CodecInput stream, int bits) {
		// An unknown byte throws ArrayIndexOutOfBoundsException, since it is used directly as an
		// index.
		return TurnType.getValues()[stream.readByte()];
	}

	@Override
	protected Object readData(CodecInput stream, int bits) {
		return read(stream, bits);
	}

	@Override
	protected void writeData(CodecOutput stream, Object value) {
		this.write(stream, (TurnType) value); 
	}
	
}
