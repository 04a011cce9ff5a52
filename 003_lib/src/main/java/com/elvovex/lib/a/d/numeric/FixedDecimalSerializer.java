/*
 * Serializes the two fixed-decimal subclasses, Percentage and Permille, as a one-byte type code
 * followed by the raw scaled integer, so the decimal scale travels in the type code rather than in
 * the data.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A serializer for fixed decimals.
 * 
 */
class FixedDecimalSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Type code 2 marks a Percentage and 3 a Permille, and readDecimal must use the same codes;
	 * any other FixedDecimal subclass throws RuntimeBootException before anything is written.
	 */
	protected void writeDecimal(OpWriter out, FixedDecimal decimal) {
		if (decimal instanceof Percentage) {
			out.writeByte2((byte) 2);
			out.writeInt(decimal.rawValue());
			
		} else if (decimal instanceof Permille) {
			out.writeByte2((byte) 3);
			out.writeInt(decimal.rawValue());
			
		} else {
			throw new RuntimeBootException("Serialization not supported for " + decimal);
		}
	}
	
	/**
	 * Reads the type code, then the raw int, and builds the matching subclass; an unknown code
	 * throws RuntimeBootException.
	 */
	protected FixedDecimal readDecimal(OpReader in, int version) throws IoException {
		byte type = in.readByte2();
		switch (type) {
		  case 2: 
			  return new Percentage(in.readInt());
		  case 3:
			  return new Permille(in.readInt());
		  default:
			  throw new RuntimeBootException("Serialization not supported for type: " + type);
		}
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readDecimal(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) {
		FixedDecimal decimal = (FixedDecimal) object;
		this.writeDecimal(out, decimal);
	}
	
}
