/*
 * Stores a pointer mode as one byte holding its ordinal and reads it back by indexing the values
 * array; the untyped body methods cast and delegate to the typed pair.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes the PointerMode type.
 */
class PointerModeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Saved data depends on the order of the constants, so reordering them changes what that data
	 * reads back as.
	 */
	protected void write(OpWriter writer, PointerMode object) {
		// write ordinal number of the object
		writer.writeByte2( (byte)object.ordinal() );
	}

	protected PointerMode read(OpReader reader, int version) throws IoException {
		// read ordinal number that defines data object
		byte index = reader.readByte2();
		// An index of 3 or more, past the three modes, reads back as DISABLE.
		if (index < PointerMode.all().length) {
			return PointerMode.all()[index];
		} else {
			return PointerMode.DISABLE;
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (PointerMode)object);
	}
	
}
