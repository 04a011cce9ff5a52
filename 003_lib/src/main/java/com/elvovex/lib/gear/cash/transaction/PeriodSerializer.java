/*
 * Encodes a Period as a single byte holding its ordinal, under tag 1.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Period serializer.
 * 
 */
class PeriodSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writePeriod(OpWriter stream, Period p) {
		stream.writeByte2((byte)p.ordinal());
	}
	
	protected Period readPeriod(OpReader stream, int version) throws IoException {
		// The byte read is used as an index into all(): 0 gives TIME, and any other value is out
		// of range and throws.
		return Period.all()[stream.readByte2()];
	}

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readPeriod(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object o) {
		writePeriod(stream, (Period)o);
	}
	
}
