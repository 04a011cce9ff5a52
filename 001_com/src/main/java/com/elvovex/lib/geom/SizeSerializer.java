/*
 * Writes a Size as two ints, width then height, and reads them back into a new Size in the same
 * order. Unlike the short variant, it keeps the full int range.
 */
package com.elvovex.lib.geom;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.boot.exception.IoException;

/**
 * The int size serializer.
 * 
 */
final class SizeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, Size size) {
		writer.writeInt(size.width);
		writer.writeInt(size.height);
	}

	protected Size read(OpReader reader, int version) throws IoException {
		Size size = new Size();
		size.width = reader.readInt();
		size.height = reader.readInt();
		return size;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	/**
	 * The cast throws ClassCastException if anything other than a Size is passed.
	 */
	@Override
	protected void writeBody(OpWriter writer, Object value) {
		write(writer, (Size)value);
	}

}
