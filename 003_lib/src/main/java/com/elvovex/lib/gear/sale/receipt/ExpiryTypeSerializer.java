/*
 * Writes an ExpiryType under tag 1 as one byte holding its ordinal, and reads it back by indexing
 * the cached values array.
 */
package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ExpiryTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeExpiry(OpWriter output, ExpiryType value) {
		output.writeByte2((byte)value.ordinal());
	}

	protected ExpiryType readExpiry(OpReader input, int version) throws IoException {
		// A byte outside the range 0 to the array length minus 1 throws
		// ArrayIndexOutOfBoundsException; with TIME as the only constant, only 0 is valid.
		// Reordering or inserting constants changes what stored bytes mean.
		return ExpiryType.getValues()[input.readByte2()];
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readExpiry(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) {
		writeExpiry(output, (ExpiryType) object);
	}

}
