package com.elvovex.lib.a.scaled;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes scaled hundredths. */
final class HundredthsSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(ByteWriter output, Hundredths number) {
		// Stores just the four-byte scaled value; read rebuilds it with the same scale of two
		// digits.
		output.writeInt(number.getScaledValue());
	}
	
	protected Hundredths read(ByteReader input, int version) {
		return new Hundredths(input.readInt());
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		Hundredths number = (Hundredths) data;
		write(output, number);
	}

}
