/*
 * Converts a WorldLayout to and from a stream. It writes a version marker followed by the layout's
 * ordinal, and on reading it maps the ordinal back through WorldLayout.getValues.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for WorldLayout enumeration.
 * 
 * @see WorldLayout
 */
final class WorldLayoutSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeWorldLayout(OpWriter writer, WorldLayout level) throws IoException {
		// (we do not support new entries in the middle!)
		
		// version
		writer.writeAltValue(1);
		// The ordinal is narrowed to a byte, so the stored number only means something while the
		// enum keeps the same order of constants.
		writer.writeByte2((byte)level.ordinal());
	}

	protected WorldLayout readWorldLayout(OpReader reader, int version) throws IoException {
		int ord = reader.readByte2();
		// The version argument is ignored, and a stored number outside the array throws
		// ArrayIndexOutOfBoundsException.
		return WorldLayout.getValues()[ord];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readWorldLayout(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeWorldLayout(writer, (WorldLayout)value);
	}

}
