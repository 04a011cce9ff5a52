/*
 * Encodes a Rect as four ints in the order x, y, width, height, and decodes them in that same
 * order into a new Rect. readBody and writeBody adapt the untyped serializer calls to the typed
 * read and write.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geom.Rect;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The int Rect serializer.
 * 
 */
final class RectSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, Rect value) {
		writer.writeInt(value.x);
		writer.writeInt(value.y);
		writer.writeInt(value.width);
		writer.writeInt(value.height);
	}

	/**
	 * The read order must mirror write exactly; swapping any two reads would exchange the two
	 * fields.
	 */
	protected Rect read(OpReader reader, int version) throws IoException {
		Rect value = new Rect();
		value.x = reader.readInt();
		value.y = reader.readInt();
		value.width = reader.readInt();
		value.height = reader.readInt();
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
