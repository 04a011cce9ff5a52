package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.geom.Size;

/**
 * The region serializer.
 * 
 */
final class RegionSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Position is written before size; read must keep this order.
	 */
	protected void write(DataWriter writer, Region value) throws IoException {
		Point.intSerializer.writeNullable(writer, value.position);
		Size.intSerializer.writeNullable(writer, value.size);
	}

	protected Region read(DataReader reader, int version) {
		// Java evaluates arguments left to right, so the position is read before the size,
		// matching write.
		return new Region((Point)Point.intSerializer.readValue(reader), (Size)Size.intSerializer.readValue(reader));
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Region)value);
	}

}
