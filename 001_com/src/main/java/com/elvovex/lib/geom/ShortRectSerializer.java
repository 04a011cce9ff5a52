package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The short Rect serializer.
 * 
 */
final class ShortRectSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Each field keeps only its low 16 bits, so coordinates or sizes outside the short range are
	 * changed on write.
	 */
	protected void write(DataWriter writer, Rect value) {
		writer.writeShort((short)value.x);
		writer.writeShort((short)value.y);
		writer.writeShort((short)value.width);
		writer.writeShort((short)value.height);
	}

	protected Rect read(DataReader reader, int version) {
		Rect value = new Rect();
		// Reads in the same x, y, width, height order, each value sign-extended from short.
		value.x = reader.readShort();
		value.y = reader.readShort();
		value.width = reader.readShort();
		value.height = reader.readShort();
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
