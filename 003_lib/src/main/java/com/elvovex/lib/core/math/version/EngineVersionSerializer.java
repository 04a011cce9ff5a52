/*
 * Writes and reads an EngineVersion as its int number followed by its details, handing the details
 * to CalendarTime's own serializer.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;

class EngineVersionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, EngineVersion value) throws IoException {
		out.writeInt(value.version);
		CalendarTime.SERIALIZER.write(out, value.details);
	}
	
	/**
	 * Fields are read in the order write emits them, number first and then details, so changing
	 * either side alone would misread the stream; the format version argument is not used.
	 */
	protected EngineVersion read(OpReader in, int version) throws IoException {
		EngineVersion value = new EngineVersion();
		value.version = in.readInt();
		value.details = (CalendarTime)CalendarTime.SERIALIZER.read(in);
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (EngineVersion)value);
	}
	
}
