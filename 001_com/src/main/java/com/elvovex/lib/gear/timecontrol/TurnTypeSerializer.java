/*
 * Stores a TimeType as one byte holding its ordinal and reads it back by indexing TimeType.list().
 * The constant order therefore has to stay fixed, and a byte outside the list's range throws on
 * read.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.clock.model.TimeType;
import com.elvovex.lib.boot.exception.IoException;

final class TurnTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter stream, TimeType value) {
		stream.writeByte((byte) value.ordinal());
	}

	protected TimeType read(OpReader stream, int bits) throws IoException {
		return TimeType.list()[stream.readByte()];
	}

	@Override
	protected Object readBody(OpReader stream, int bits) throws IoException {
		return read(stream, bits);
	}

	@Override
	protected void writeBody(OpWriter stream, Object value) {
		// Casts without a check; a value that is not a TimeType throws ClassCastException.
		this.write(stream, (TimeType) value); 
	}
	
}
