package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The int Rect serializer.
 * 
 */
final class RectSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Field order x, y, width, height is the wire layout shared with read.
	 */
	protected void write(DataWriter writer, Rect value) {
		writer.writeInt(value.x);
		writer.writeInt(value.y);
		writer.writeInt(value.width);
		writer.writeInt(value.height);
	}

	/**
	 * Version is ignored; four ints are always read.
	 */
	protected Rect read(DataReader reader, int version) {
		Rect value = new Rect();
		value.x = reader.readInt();
		value.y = reader.readInt();
		value.width = reader.readInt();
		value.height = reader.readInt();
		return value;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		write(writer, (Rect)value);
	}

}
