package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;
import com.elvovex.lib.geom.Point;

/**
 * The polygon serializer.
 * 
 */
final class PolygonSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, Polygon value) throws IoException {
		// Count is written first so read knows how many points follow.
		writer.writeInt(value.points.count());
		for (int i = 0; i < value.points.count(); i++) {
			Point.intSerializer.writeNullable(writer, value.points.get(i));
		}
	}

	protected Polygon read(DataReader reader, int version) {
		// capacity
		int capacity = reader.readInt();
		// The count decides how many points are read, but the initial capacity is clamped to 0..16
		// so a large or negative count cannot force a big allocation up front.
		Polygon value = new Polygon(Math.max(0, Math.min(capacity, 16)));

		// elements
		for (int i = 0; i < capacity; i++) {
			// A negative count reads no points.
			value.points.add(Point.intSerializer.readValue(reader));
		}
		return value;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Polygon)value);
	}

}
