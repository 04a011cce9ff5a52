package com.elvovex.lib.geom;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.io.DataReader;
import com.elvovex.lib.core.data.io.DataWriter;

/**
 * The int size serializer.
 * 
 */
final class SizeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes width then height; read must use the same order.
	 */
	protected void write(DataWriter writer, Size size) {
		writer.writeInt(size.width);
		writer.writeInt(size.height);
	}

	/**
	 * Version is ignored; the layout is fixed.
	 */
	protected Size read(DataReader reader, int version) {
		Size size = new Size();
		size.width = reader.readInt();
		size.height = reader.readInt();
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
