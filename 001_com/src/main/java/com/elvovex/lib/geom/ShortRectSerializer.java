/*
 * Writes a Rect as four 16-bit shorts, x, y, width, height, and reads them back in that order into
 * a new Rect through the untyped readBody and writeBody hooks.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geom.Rect;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The short Rect serializer.
 * 
 */
final class ShortRectSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Each cast keeps only the low 16 bits. A width of 70000 wraps to 4464 on the round trip, so
	 * only values in -32768..32767 come back unchanged.
	 */
	protected void write(OpWriter writer, Rect value) {
		writer.writeShort((short)value.x);
		writer.writeShort((short)value.y);
		writer.writeShort((short)value.width);
		writer.writeShort((short)value.height);
	}

	protected Rect read(OpReader reader, int version) throws IoException {
		Rect value = new Rect();
		value.x = reader.readShort();
		value.y = reader.readShort();
		value.width = reader.readShort();
		value.height = reader.readShort();
		return value;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		write(writer, (Rect)value);
	}

}
