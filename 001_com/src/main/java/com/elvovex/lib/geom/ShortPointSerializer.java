/*
 * Uses the same layout as the int point serializer, but stores each ordinate as a 16-bit short,
 * which halves the size at the cost of range.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The short point serializer.
 * 
 */
final class ShortPointSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Casting to short keeps only the low 16 bits, so values outside -32768..32767 wrap: an x of
	 * 40000 is written as -25536 and is read back as that.
	 */
	protected void write(OpWriter writer, Point point) {
		writer.writeShort((short)point.x);
		writer.writeShort((short)point.y);
	}

	protected Point read(OpReader reader, int version) throws IoException {
		Point point = new Point();
		point.x = reader.readShort();
		point.y = reader.readShort();
		return point;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		write(writer, (Point)value);
	}

}
