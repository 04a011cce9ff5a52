/*
 * Stores a Tech constant as its ordinal in one byte and rebuilds it by indexing Tech.getValues()
 * with that byte.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TypeSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeType(OpWriter out, Tech item) throws IoException {
		out.writeByte2((byte)item.ordinal());
	}
	
	/**
	 * The stored index follows Tech's declaration order, so inserting or reordering constants
	 * changes what existing data decodes to, and an index past the end fails on the array lookup.
	 */
	protected Tech readType(OpReader in, int version) throws IoException {
		return Tech.getValues()[in.readByte2()];
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readType(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeType(out, (Tech)data);
	}
	
}
