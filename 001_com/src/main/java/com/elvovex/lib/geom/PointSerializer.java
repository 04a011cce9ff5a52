/*
 * Encodes a Point as two ints, x then y, and decodes them back into a new Point in the same order.
 * readBody and writeBody are the untyped entry points, and they cast to and from the typed read
 * and write.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The int point serializer.
 * 
 */
final class PointSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, Point point) {
		writer.writeInt(point.x);
		writer.writeInt(point.y);
	}

	/**
	 * Fills the package-scope fields directly on a fresh Point, so x must be read before y to
	 * match write.
	 */
	protected Point read(OpReader reader, int version) throws IoException {
		Point point = new Point();
		point.x = reader.readInt();
		point.y = reader.readInt();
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
