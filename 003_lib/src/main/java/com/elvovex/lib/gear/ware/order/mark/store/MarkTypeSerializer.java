/*
 * Stores a MarkType as its ordinal in a byte and decodes it by indexing the cached values array.
 * Reordering or inserting constants in MarkType changes how stored bytes decode. A stored value
 * other than 0 or 1 throws ArrayIndexOutOfBoundsException on read.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class MarkTypeSerializer extends AbstractSerializer {

	protected void writeType(OpWriter out, MarkType obj) {
		out.writeByte2((byte) obj.ordinal());
	}
	
	protected MarkType readType(OpReader in, int version) throws IoException {
		return MarkType.getValues()[in.readByte2()];
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		writeType(out, (MarkType) obj);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readType(in, version);
	}

	@Override
	protected int getTag() {
		return 1;
	}

}
