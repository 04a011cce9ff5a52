package com.elvovex.lib.geom.shape;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;
import com.elvovex.lib.geom.Point;
import com.elvovex.lib.geom.Size;

/**
 * The short region serializer.
 * 
 */
final class ShortRegionSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Same order as the int form, but each value keeps only its low 16 bits.
	 */
	protected void write(DataWriter writer, Region value) throws IoException {
		Point.shortSerializer.writeNullable(writer, value.position);
		Size.shortSerializer.writeNullable(writer, value.size);
	}

	protected Region read(DataReader reader, int version) {
		// Arguments are evaluated left to right, so the position is read first, matching write.
		return new Region((Point)Point.shortSerializer.readValue(reader), (Size)Size.shortSerializer.readValue(reader));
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
