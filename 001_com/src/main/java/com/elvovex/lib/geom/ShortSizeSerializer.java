/*
 * Stores a Size as two 16-bit shorts, width then height, through the codec's readData and
 * writeData hooks, which cast between Object and Size for the typed methods.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The short size serializer.
 * 
 */
final class ShortSizeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(DataWriter writer, Size size) {
		writer.writeShort((short)size.width);
		writer.writeShort((short)size.height);
	}

	/**
	 * Fields are read in the same order write emits them, width before height.
	 */
	protected Size read(DataReader reader, int version) {
		Size size = new Size();
		size.width = reader.readShort();
		size.height = reader.readShort();
		return size;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		write(writer, (Size)value);
	}

}
