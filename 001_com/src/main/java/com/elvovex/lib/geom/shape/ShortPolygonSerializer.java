/*
 * Uses the same layout as the int polygon serializer, an int point count followed by each point,
 * but the points go through the Point2 short serializer. The count itself stays a full int.
 */
package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;

/**
 * The short polygon serializer.
 * 
 */
final class ShortPolygonSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Polygon value) throws IoException {
		writer.writeInt(value.points.size);
		for (int i = 0; i < value.points.size; i++) {
			Point2.shortSerializer.write(writer, value.points.get(i));
		}
	}

	protected Polygon read(OpReader reader, int version) throws IoException {
		// capacity
		int capacity = reader.readInt();
		// The initial capacity is clamped to 0..16 whatever the stored count: a count of 3 starts
		// at 3 and a count of 40 starts at 16. A negative count yields an empty polygon because
		// the loop never runs.
		Polygon value = new Polygon(Math.max(0, Math.min(capacity, 16)));

		// elements
		for (int i = 0; i < capacity; i++) {
			value.points.add((Point2)Point2.shortSerializer.read(reader));
		}
		return value;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Polygon)value);
	}

}
