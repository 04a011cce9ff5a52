/*
 * Stores a BubbleShape as one byte holding its ordinal and maps it back by position in
 * BubbleShape.getAll.
 */
package com.elvovex.lib.gear.ware.balloon.style;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class BubbleShapeCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeShape(OpWriter writer, BubbleShape shape) {
		// Writing OVAL, for example, stores 3, its position in the constant list.
		writer.writeByte2((byte) shape.ordinal());
	}

	protected BubbleShape readShape(OpReader reader, int version) throws IoException {
		byte ordinal = reader.readByte2();
		// Any byte outside 0 to 5, the range of the six constants, such as -1 or 6, falls through
		// to NONE instead of failing.
		if (ordinal >= 0 && ordinal < BubbleShape.getAll().length) return BubbleShape.getAll()[ordinal];
		
		// not found!
		return BubbleShape.NONE;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readShape(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeShape(writer, (BubbleShape) object);
	}

}
