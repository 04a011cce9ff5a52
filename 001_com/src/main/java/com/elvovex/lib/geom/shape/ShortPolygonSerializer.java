package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;
import com.elvovex.lib.geom.Point;

/**
 * The short polygon serializer.
 * 
 */
final class ShortPolygonSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, Polygon value) throws IoException {
		// Count as an int, then each point in short form, which keeps coordinates only within the
		// short range.
		writer.writeInt(value.points.size);
		for (int i = 0; i < value.points.size; i++) {
			Point.shortSerializer.writeNullable(writer, value.points.get(i));
		}
	}

	protected Polygon read(DataReader reader, int version) {
		// capacity
		int capacity = reader.readInt();
		// Initial capacity is clamped to 0..16; the list grows as the count read requires.
		Polygon value = new Polygon(Math.max(0, Math.min(capacity, 16)));

		// elements
		for (int i = 0; i < capacity; i++) {
			// Points are read back in the order written, with the same short point format.
			value.points.add(Point.shortSerializer.readValue(reader));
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
