/*
 * Top-level serializer for Quantity2 values: it writes a one-byte family code, 2 for
 * IntegerQuantity or 4 for Amount, then hands the value to that family's own serializer, which
 * adds codes of its own. Reading follows the same chain, so a Percentage passes through codes 2,
 * 17 and 2 in turn.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A serializer for quantity instances.
 * 
 */
class QuantitySerializer2 extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * IntegerQuantity is tested first, and a Quantity2 of neither family throws
	 * RuntimeBootException before any byte is written.
	 */
	protected void writeQuantity(OpWriter out, Quantity2 quantity) throws IoException {
		if (quantity instanceof IntegerQuantity) {
			out.writeByte2((byte) 2);
			IntegerQuantity.serializer5.write(out, (IntegerQuantity) quantity);
			
		} else if (quantity instanceof Amount) {
			out.writeByte2((byte) 4);
			Amount.serializer2.write(out, (Amount) quantity);
			
		} else {
			throw new RuntimeBootException("Serialization not supported for " + quantity);
		}
	}
	
	protected Quantity2 readQuantity(OpReader in, int version) throws IoException {
		byte type = in.readByte2();
		switch (type) {
		  case 2: 
			  return (Quantity2) IntegerQuantity.serializer5.read(in);
		  case 4:
			  return (Quantity2) Amount.serializer2.read(in);
		  default:
			  throw new RuntimeBootException("Serialization not supported for type: " + type);
		}
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.readQuantity(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		Quantity2 quantity = (Quantity2) object;
		this.writeQuantity(out, quantity);
	}
	
}
