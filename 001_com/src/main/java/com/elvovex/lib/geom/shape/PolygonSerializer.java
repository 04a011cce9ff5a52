/*
 * Stores a polygon as an int point count followed by its points, each written through the Point2
 * int serializer. It rebuilds a polygon by reading that count and then that many points.
 */
package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Point2;

/**
 * The polygon serializer.
 * 
 */
final class PolygonSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Polygon value) throws IoException {
		writer.writeInt(value.points.size());
		for (int i = 0; i < value.points.size(); i++) {
			Point2.intSerializer.write(writer, value.points.get(i));
		}
	}

	protected Polygon read(OpReader reader, int version) throws IoException {
		// capacity
		int capacity = reader.readInt();
		// The starting list capacity is clamped to 0..16, so a count of 100 starts at 16 and a
		// negative count starts at 0. With a negative count the loop below never runs and the
		// polygon comes back empty.
		Polygon value = new Polygon(Math.max(0, Math.min(capacity, 16)));

		// elements
		for (int i = 0; i < capacity; i++) {
			value.points.add(Point2.intSerializer.read(reader));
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
