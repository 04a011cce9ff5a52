/*
 * Writes an IntegerQuantity as a one-byte type code, then a payload that depends on the subclass:
 * a raw int for codes 0 and 16, or for code 17 the whole output of FixedDecimal.serializer6, which
 * adds its own type code. Reading mirrors this and hands code 17 back to that serializer.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A serializer for integer quantity instances.
 * 
 */
class IntegerQuantitySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * The instanceof checks run in this order, each code must match a case in readInteger, and a
	 * subclass not listed throws RuntimeBootException.
	 */
	protected void writeInteger(OpWriter out, IntegerQuantity integer) throws IoException {
		if (integer instanceof NotImplementedInteger) {
			out.writeByte2((byte) 0);
			out.writeInt(integer.rawValue());
			
		} else if (integer instanceof MutableInteger) {
			out.writeByte2((byte) 16);
			out.writeInt(integer.rawValue());
			
		} else if (integer instanceof FixedDecimal) {
			out.writeByte2((byte) 17);
			FixedDecimal.serializer6.write(out, (FixedDecimal) integer);
			
		} else {
			throw new RuntimeBootException("Serialization not supported for " + integer);
		}
	}
	
	protected IntegerQuantity readInteger(OpReader in, int version) throws IoException {
		byte type = in.readByte2();
		switch (type) {
		  case  0:
			  return new NotImplementedInteger(in.readInt());
		  case 16:
			  return new MutableInteger(in.readInt());
		  // The nested serializer consumes the rest of the value, including the type code that
		  // FixedDecimalSerializer reads, so nothing more is read here.
		  case 17: 
			  return (IntegerQuantity) FixedDecimal.serializer6.read(in);
		  default:
			  throw new RuntimeBootException("Serialization not supported for type: " + type);
		}
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readInteger(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		IntegerQuantity integer = (IntegerQuantity) object;
		this.writeInteger(out, integer);
	}
	
}
