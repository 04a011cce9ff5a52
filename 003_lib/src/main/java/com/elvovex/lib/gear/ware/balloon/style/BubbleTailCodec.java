/*
 * Stores a BubbleTail as a single ordinal byte and restores it by indexing BubbleTail.getAll.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class BubbleTailCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTail(OpWriter writer, BubbleTail tail) {
		writer.writeByte2((byte) tail.ordinal());
	}

	/**
	 * The version argument is not consulted here.
	 */
	protected BubbleTail readTail(OpReader reader, int version) throws IoException {
		byte ordinal = reader.readByte2();
		// Only 0 (NEEDLE) and 1 (BUBBLE) are accepted; any other byte, for example 2 or -1, yields
		// NEEDLE.
		if (ordinal >= 0 && ordinal < BubbleTail.getAll().length) return BubbleTail.getAll()[ordinal];
		
		// not found!
		return BubbleTail.NEEDLE;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTail(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeTail(writer, (BubbleTail) object);
	}

}
