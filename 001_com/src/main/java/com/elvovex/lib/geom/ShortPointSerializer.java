package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The short point serializer.
 * 
 */
final class ShortPointSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Casting to short keeps only the low 16 bits, so values outside -32768..32767 come back
	 * changed.
	 */
	protected void write(DataWriter writer, Point point) {
		writer.writeShort((short)point.x);
		writer.writeShort((short)point.y);
	}

	protected Point read(DataReader reader, int version) {
		Point point = new Point();
		// readShort sign-extends into int, matching the range written by write.
		point.x = reader.readShort();
		point.y = reader.readShort();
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
