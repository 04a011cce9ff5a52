package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The int point serializer.
 * 
 */
final class PointSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes x then y as two ints; read must keep the same order.
	 */
	protected void write(DataWriter writer, Point point) {
		writer.writeInt(point.x);
		writer.writeInt(point.y);
	}

	/**
	 * Version is ignored, so the layout is the same for every version.
	 */
	protected Point read(DataReader reader, int version) {
		Point point = new Point();
		point.x = reader.readInt();
		point.y = reader.readInt();
		return point;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		write(writer, (Point)value);
	}

}
