/*
 * Stores a MarkOrder as its ordinal in one byte and reads it back by indexing MarkOrder.getAll, so
 * SIZE is written as 1. Any reordering of the enum changes the meaning of bytes already stored.
 */
package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class MarkOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, MarkOrder order) {
		writer.writeByte2((byte)order.ordinal());
	}	

	protected MarkOrder readOrder(OpReader reader, int version) throws IoException {
		return MarkOrder.getAll()[reader.readByte2()];
	}	

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readOrder(reader, version);
	}	

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (MarkOrder)object);
	}
}
