/*
 * Writes a scaled number as a one-byte kind marker followed by its scaled int, and reads it back
 * by switching on that marker to pick Hundredths or Thousandths, so the digit count survives the
 * round trip.
 */
package com.elvovex.lib.a.scaled;

import com.elvovex.lib.boot.base.util.error.BootRuntimeException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes scaled numbers. */
final class ScaledNumberSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, ScaledNumber number) {
		// Any other ScaledNumber subclass throws a runtime exception and nothing is written for
		// it.
		if (number instanceof Hundredths) {
			output.writeByte((byte) 2);
			output.writeInt(number.getScaledValue());
		} else if (number instanceof Thousandths) {
			output.writeByte((byte) 3);
			output.writeInt(number.getScaledValue());
		} else {
			throw new BootRuntimeException("Serialization not supported for " + number);
		}
	}

	protected ScaledNumber read(ByteReader input, int version) {
		ScaledNumber number;
		byte type = input.readByte();
		// An unknown marker byte throws, leaving the int after it unread.
		switch(type) {
			case 2:
				number = new Hundredths(input.readInt());
				break;
			case 3:
				number = new Thousandths(input.readInt());
				break;
			default:
				throw new BootRuntimeException("Serialization not supported for type: " + type);
		}
		return number;
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		ScaledNumber number = (ScaledNumber) data;
		write(output, number);
	}

}
