/*
 * Encodes a SortKey under tag 1 as a single byte holding its ordinal, and decodes it by indexing
 * SortKey.getValues().
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class SortKeyCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;  // initial version
	}

	protected void writeKey(OpWriter output, SortKey value) {
		// Ordinals follow declaration order (TIME 0, NAME 1, SIZE 2), so reordering or inserting
		// constants changes what stored bytes decode to.
		output.writeByte2((byte) value.ordinal());
	}
	
	protected SortKey readKey(OpReader input, int version) throws IoException {
		// A byte outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		return SortKey.getValues()[input.readByte2()];
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readKey(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) {
		writeKey(output, (SortKey) object);
	}
	
}
