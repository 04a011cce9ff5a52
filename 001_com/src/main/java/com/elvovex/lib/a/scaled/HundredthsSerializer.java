/*
 * Writes a Hundredths as its raw scaled int and reads it back into a new Hundredths, so the value
 * round-trips exactly without passing through float, e.g. 1.25 travels as 125.
 */
package com.elvovex.lib.a.scaled;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes scaled hundredths. */
final class HundredthsSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, Hundredths number) {
		output.writeInt(number.getScaledValue());
	}
	
	/**
	 * The version argument is ignored; each value is read as one int.
	 */
	protected Hundredths read(OpReader input, int version) throws IoException {
		return new Hundredths(input.readInt());
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) {
		Hundredths number = (Hundredths) data;
		write(output, number);
	}

}
